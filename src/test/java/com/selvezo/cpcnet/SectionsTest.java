/*
 * Walks the main screen's sections: course library, TV column, remote education and phone paper.
 * Each is checked for loading ten items from the test server, adding one more at the list end,
 * saving favourites as files in the cache folders, and opening the player or a detail screen. The
 * helpers find pager fragments by tag, test for a saved favourite file and simulate scrolling to
 * the list end. The last test stops the server and expects each checked section to show its
 * no-network image.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;
import com.selvezo.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends AppTestBase {

    /**
     * The lookup uses the tag the support library's fragment pager adapter gives its pages:
     * "android:switcher:", the pager's view id and the page index. The cast is unchecked, so a
     * wrong type fails only at the caller's assignment.
     */
    private static <T> T page(MainActivity main, int pager, int index) {
        return (T) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + index);
    }

    /**
     * A favourite is saved as its id plus ".xml" in the given folder. The folder must end with a
     * separator, because the parts are joined directly.
     */
    private static boolean collected(String dir, String id) {
        return new File(dir + id + ".xml").exists();
    }

    private static void scrollToEnd(AbsListView.OnScrollListener pager, AbsListView list) {
        // Reports a scroll in which the first visible row is 0 and the visible count equals the
        // total. The listener therefore sees the end reached before the idle state asks it to
        // load.
        pager.onScroll(list, 0, list.getCount(), list.getCount());
        pager.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The loaders add to the shown list on their own thread, so no layout may run before the
        // handler tells the list.
        try {
            // The sleep gives the loader's own thread real time to finish, since settling the main
            // looper does not wait for it. An interrupt fails the test.
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        AppRunner.settle(3000);
    }

    @Test
    public void courseLibraryPagesAndOpensAVideoSetThatPagesCollectsAndPlays() {
        MainActivity main = openSection(4);
        CourseListFragment courses = page(main, R.id.coursePages, 0);
        assertEquals(10, courses.courseData.getClips().size());
        new ScrollLoadListener(courses).onPullEnd();
        AppRunner.settle(3000);
        // The first request returned ten clips and the pull at the end adds the one remaining,
        // after asking column 101 for items 10 to 19.
        assertEquals(11, courses.courseData.getClips().size());
        assertTrue(server.requests.toString().contains("column=101&start=10&end=19"));

        ViewGroup column = (ViewGroup) ((ViewGroup) courses.getView().findViewById(R.id.waterfall_container)).getChildAt(0);
        AppRunner.tap(column.getChildAt(0));
        VideoListActivity set = (VideoListActivity) AppRunner.start(AppRunner.nextStarted());
        AppRunner.settle(3000);
        assertEquals(10, set.listAdapter.getCount());
        scrollToEnd(new VideoListScrollListener(set), set.listView);
        assertEquals(11, set.listAdapter.getCount());
        AppRunner.tap(set.findViewById(R.id.videolistCollectButton));
        assertTrue(collected(AppConfig.videoListCacheDir, "VIDA2001"));
        MainScreen.click(set.listView, 10);
        assertEquals(PlayerActivity.class.getName(), opened());
    }

    @Test
    public void tvColumnShowsItsHeaderPagesCollectsAndPlays() {
        MainActivity main = openSection(2);
        TvColumnFragment tv = (TvColumnFragment) main.currentFragment;
        assertTrue(AppRunner.texts(tv.getView()).contains("每周播出的党建电视栏目。"));
        assertEquals(10, tv.columnAdapter.getCount());
        scrollToEnd(new ScrollListener(tv), tv.listView);
        assertEquals(11, tv.columnAdapter.getCount());
        AppRunner.tap(tv.getView().findViewById(R.id.tvcolumnCollectImagebutton));
        assertTrue(collected(AppConfig.videoListCacheDir, "VIDA2101"));
        MainScreen.click(tv.listView, 1);
        assertEquals(PlayerActivity.class.getName(), opened());
    }

    @Test
    public void remoteEducationOpensTheLiveAndPagesTodaysCoursesThenAnotherDaysAndTheColumns() {
        MainActivity main = openSection(3);
        RemoteEducationFragment remote = (RemoteEducationFragment) main.currentFragment;
        AppRunner.tap(remote.getView().findViewById(R.id.liveTotalImg));
        assertEquals(PlayerActivity.class.getName(), opened());

        RemoteDailyCourseFragment daily = page(main, R.id.remotePages, 0);
        // The daily list first asks for today's courses, with the date formatted as yyyyMMdd in
        // the default time zone.
        assertTrue(server.requests.toString().contains("column=VIDA2201&dt=" + new SimpleDateFormat("yyyyMMdd").format(new Date())));
        assertEquals(10, daily.adapter.getCount());
        scrollToEnd(daily, daily.listView);
        assertEquals(11, daily.adapter.getCount());
        MainScreen.click(daily.listView, 0);
        assertEquals(PlayerActivity.class.getName(), opened());
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        AppRunner.tap(daily.dateButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
        AppRunner.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRunner.settle(2000);
        assertTrue(server.requests.toString().contains("dt=" + new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime())));
        // Choosing yesterday replaces the list rather than adding to it, so the count falls from
        // 11 to the server's two items.
        assertEquals(2, daily.adapter.getCount());

        AppRunner.tap(remote.getView().findViewById(R.id.ReEdColumnBtn));
        RemoteColumnFragment columns = page(main, R.id.remotePages, 1);
        assertEquals(6, columns.adapter.getCount());
        MainScreen.click(columns.gridView, 0);
        assertEquals(VideoListActivity.class.getName(), opened());
    }

    @Test
    public void phonePaperListsByYearAndMonthAndOpensTheArticleToCollect() {
        MainActivity main = openSection(1);
        PhonePaperFragment paper = (PhonePaperFragment) main.currentFragment;
        assertEquals(3, paper.adapter.getCount());
        MainScreen.click(paper.listView, 0);
        PhonePaperDetail article = (PhonePaperDetail) AppRunner.start(AppRunner.nextStarted());
        AppRunner.settle(2000);
        AppRunner.tap(article.findViewById(R.id.shoucang));
        // The article just collected is the only file in the article favourites folder at this
        // point.
        assertEquals(1, new File(AppConfig.videoBookCacheDir).list().length);

        AppRunner.tap(paper.yearLayout.getChildAt(1));
        AppRunner.tap(paper.monthLayout.getChildAt(0));
        AppRunner.settle(2000);
        // Tapping the second year and the first month asks for that period; the server has no
        // articles for it, so the list empties.
        assertTrue(server.requests.toString().contains("type=PAPER&id=P1&dt=202512"));
        assertEquals(0, paper.adapter.getCount());
    }

    @Test
    public void eachSectionShowsTheNoNetworkImageWhenTheServerIsDown() {
        MainActivity main = launchToMain();
        server.stop();
        MainScreen screen = new MainScreen(main);
        int[] sections = {4, 2, 1};
        for (int section : sections) {
            screen.openLeftMenu();
            screen.section(section);
            AppRunner.settle(3000);
            // The course library shows its no-network image inside its first pager page; the other
            // sections show it in the current fragment's view.
            View root = section == 4 ? ((CourseListFragment) page(main, R.id.coursePages, 0)).getView()
                    : main.currentFragment.getView();
            assertEquals("section " + section, View.VISIBLE, root.findViewById(R.id.noNetWorkImg).getVisibility());
        }
    }
}
