/*
 * Covers the user screens: favourites, play history, cover photo, cache clearing and feedback.
 * Favourites and history are built by acting through the app, then checked both in their lists and
 * as files in the AppConfig folders. The cover tests share photographedCover, which grants a
 * camera, answers the capture intent with a written JPEG and returns the apply screen ready to set
 * a cover. The settings tests drive the clear-cache dialog and the feedback form, whose sent
 * fields are read back from the test server.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.EditText;

import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;
import com.selvezo.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends AppTestBase {

    /**
     * Starts the given activity type from the application context with a bare intent, through the
     * runner's start helper.
     */
    private static Activity screen(Class<? extends Activity> type) {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void favouritesAndHistoryOfEachKindAreListedOpenedAndDeleted() {
        MainScreen home = new MainScreen(launchToMain());
        home.homeRow(3); // the first video set
        VideoListActivity set = (VideoListActivity) AppRunner.start(AppRunner.nextStarted());
        AppRunner.settle(5000, () -> set.listAdapter != null);
        AppRunner.tap(set.findViewById(R.id.videolistCollectButton));
        AbsListView videos = (AbsListView) set.findViewById(R.id.videolistListing);
        // Builds the first row's view directly and taps its own collect button, which saves a
        // single video besides the set collected above. With the article below, this gives three
        // favourites.
        videos.getAdapter().getView(0, null, videos).findViewById(R.id.videolistCollectBtn).performClick();
        AppRunner.close(set);
        home.homeRow(4); // the first article
        PhonePaperDetail article = (PhonePaperDetail) AppRunner.start(AppRunner.nextStarted());
        AppRunner.settle(1000);
        AppRunner.tap(article.findViewById(R.id.shoucang));
        AppRunner.close(article);

        CollectActivity favourites = (CollectActivity) screen(CollectActivity.class);
        // Favourites load in the background, so the test waits for all three. The clicks below
        // expect them listed as video, video set, then article.
        AppRunner.settle(3000, () -> favourites.collectItems.size() == 3);
        assertEquals(3, favourites.collectItems.size());
        MainScreen.click(favourites.listView, 0);
        assertEquals(PlayerActivity.class.getName(), opened());
        MainScreen.click(favourites.listView, 1);
        assertEquals(VideoListActivity.class.getName(), opened());
        MainScreen.click(favourites.listView, 2);
        assertEquals(PhonePaperDetail.class.getName(), opened());
        // The right button, then select-all and delete, remove every favourite; the file count
        // summed over the three folders must then be zero.
        AppRunner.tap(favourites.findViewById(R.id.rightBtn));
        AppRunner.tap(favourites.findViewById(R.id.collectAll));
        AppRunner.tap(favourites.findViewById(R.id.collectDelete));
        assertEquals(0, new File(AppConfig.videoCacheDir).list().length + new File(AppConfig.videoListCacheDir).list().length
                + new File(AppConfig.videoBookCacheDir).list().length);

        PlayHistoryActivity history = (PlayHistoryActivity) screen(PlayHistoryActivity.class);
        AppRunner.settle(3000, () -> history.historyAdapter != null);
        // The article was the last item opened, so it is the newest history entry, listed first
        // under the today label.
        assertEquals("ARTI", history.historyList.get(0).getTjType());
        assertEquals(history.getString(R.string.today_string), ((android.widget.TextView) history.historyListView.getChildAt(0)
                .findViewById(R.id.markTv)).getText().toString());
        MainScreen.click(history.historyListView, 0);
        assertEquals(PhonePaperDetail.class.getName(), opened());
        AppRunner.tap(history.findViewById(R.id.rightBtn));
        AppRunner.tap(history.findViewById(R.id.playhistoryAll));
        AppRunner.tap(history.findViewById(R.id.playhistoryDelete));
        // Deleting history is given time to finish before the folder is counted.
        AppRunner.settle(500);
        assertEquals(0, new File(AppConfig.playBookDir).list().length);
    }

    @Test
    public void deletingOneOfTwoArticlesKeepsThePictureTextFilter() {
        // Two articles are saved straight into the article favourites folder through XmlStore, so
        // the screen starts with exactly two items.
        for (String id : new String[] {"p1", "p2"}) {
            com.selvezo.model.PhonePaper paper = new com.selvezo.model.PhonePaper();
            paper.setId(id);
            paper.setTitle("文章 " + id);
            com.selvezo.util.XmlStore.getInstance().saveObject(paper, id, AppConfig.videoBookCacheDir);
        }
        CollectActivity favourites = (CollectActivity) screen(CollectActivity.class);
        AppRunner.settle(3000, () -> favourites.collectItems.size() == 2);
        AppRunner.tap(favourites.filterButton);
        // The entry chosen in the filter popup sets the filter label that must survive the delete.
        AppRunner.tap(favourites.filterPopup.getContentView().findViewById(R.id.book_wen));
        AppRunner.tap(favourites.findViewById(R.id.rightBtn));
        MainScreen.click(favourites.listView, 0);
        AppRunner.tap(favourites.findViewById(R.id.collectDelete));
        assertEquals(1, new File(AppConfig.videoBookCacheDir).list().length);
        assertEquals(1, favourites.collectItems.size());
        // Deleting one item must leave the filter button on the label chosen before it, not reset
        // it.
        assertEquals("图文", favourites.filterButton.getText().toString());
    }

    @Test
    public void anUnreadableHistoryShowsTheFailureAndClosesTheLoadingDialog() throws Exception {
        new File(AppConfig.playHistoryDir).mkdirs();
        // A history file that is not saved data makes loading fail. The test expects the loading
        // dialog to close and the no-network image to show.
        try (FileOutputStream out = new FileOutputStream(AppConfig.playHistoryDir + "broken.xml")) {
            out.write("not a saved video".getBytes("UTF-8"));
        }
        PlayHistoryActivity history = (PlayHistoryActivity) screen(PlayHistoryActivity.class);
        AppRunner.settle(3000, () -> !history.loadingDialog.isShowing());
        assertFalse(history.loadingDialog.isShowing());
        assertEquals(android.view.View.VISIBLE, history.noNetworkImage.getVisibility());
    }

    @Test
    public void coverFromTheCameraIsSetShownOnTheSplashAndRecovered() throws Exception {
        ApplyActivity apply = photographedCover();
        AppRunner.tap(apply.findViewById(R.id.setCover));
        // The cover is stored as the success key plus ".jpg" in the background folder.
        File cover = new File(AppConfig.myBgDir + AppConfig.applySuccessfulKey + ".jpg");
        assertTrue(cover.exists());
        assertEquals(apply.getString(R.string.apply_successful), ShadowToast.getTextOfLatestToast());
        WelcomeActivity splash = (WelcomeActivity) AppRunner.start(AppRunner.launcherIntent());
        // The splash started from the launcher intent must find the saved cover through its splash
        // manager.
        assertNotNull(splash.splashManager.loadCachedBitmap());

        AppRunner.tap(apply.findViewById(R.id.recover));
        // Recovering asks first, and confirming the dialog deletes the cover file.
        AppRunner.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertFalse(cover.exists());
    }

    @Test
    public void aCoverThatCannotBeWrittenIsReportedAsAFailure() throws Exception {
        ApplyActivity apply = photographedCover();
        // A directory made at the cover's path leaves no way to write the file there, so setting
        // the cover must report failure.
        new File(AppConfig.myBgDir + AppConfig.applySuccessfulKey + ".jpg").mkdirs();
        AppRunner.tap(apply.findViewById(R.id.setCover));
        assertEquals(apply.getString(R.string.apply_fail), ShadowToast.getTextOfLatestToast());
    }

    private ApplyActivity photographedCover() throws Exception {
        FeatureInfo camera = new FeatureInfo();
        camera.name = PackageManager.FEATURE_CAMERA;
        // The camera feature is registered before the apply screen starts, so the photo path is
        // available.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(camera);
        ApplyActivity apply = (ApplyActivity) screen(ApplyActivity.class);
        AppRunner.settle(1000);
        AppRunner.tap(apply.findViewById(R.id.photo));
        Intent capture = shadowOf(apply).getNextStartedActivityForResult().intent;
        // The capture intent names the file the camera should write. The test writes a 640 by 480
        // JPEG there itself, then returns RESULT_OK as the camera would.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(apply).receiveResult(capture, Activity.RESULT_OK, null);
        return apply;
    }

    @Test
    public void clearingTheCacheAsksFirstThenEmptiesItsFolder() throws Exception {
        File cached = new File(AppConfig.cacheDir, "cached.xml");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes make the cache non-empty, so the "0B" shown afterwards proves it was
            // cleared.
            out.write(new byte[2048]);
        }
        SystemSetActivity settings = (SystemSetActivity) screen(SystemSetActivity.class);
        AppRunner.tap(settings.findViewById(R.id.clear));
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(ask).getTitle().toString());
        assertEquals("确定清除缓存吗？", shadowOf(ask).getMessage().toString());
        AppRunner.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Clearing runs in the background; the activity's clearing flag turns false when it is
        // done.
        AppRunner.settle(5000, () -> !settings.clearing);
        assertFalse(cached.exists());
        assertEquals("0B", settings.cacheText.getText().toString());
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        SystemSetActivity settings = (SystemSetActivity) screen(SystemSetActivity.class);
        AppRunner.tap(settings.findViewById(R.id.feedback));
        FeedbackActivity feedback = (FeedbackActivity) AppRunner.start(AppRunner.nextStarted());
        // Sending with both fields empty is refused with a toast.
        AppRunner.tap(feedback.findViewById(R.id.rightBtn));
        assertEquals(feedback.getString(R.string.feedback_no_content), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.advice)).setText("希望增加更多党史课程");
        ((EditText) feedback.findViewById(R.id.email)).setText("reader@example.com");
        AppRunner.tap(feedback.findViewById(R.id.rightBtn));
        // The form is posted in the background; the server records each sent form as a map of its
        // fields.
        AppRunner.settle(5000, () -> !server.feedback.isEmpty());
        assertEquals("希望增加更多党史课程", server.feedback.get(0).get("content"));
        assertEquals("reader@example.com", server.feedback.get(0).get("contact"));
    }
}
