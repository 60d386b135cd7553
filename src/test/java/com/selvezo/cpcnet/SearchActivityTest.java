/*
 * Drives the search screen under Robolectric. It opens search from the main screen's right button
 * and waits for the hot-word layout. It then submits a query, checks the first page of ten
 * results, scrolls to the last row to load the rest, and opens a result in the player. The
 * requests recorded by the shared test server show which page was asked for.
 */
package com.selvezo.cpcnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;

import com.selvezo.model.Video;
import com.selvezo.stub.AppRunner;
import com.selvezo.stub.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends AppTestBase {

    @Test
    public void searchShowsTenResultsAPageLoadsTheNextAndOpensAResult() {
        new MainScreen(launchToMain()).tapRightButton();
        SearchActivity search = (SearchActivity) AppRunner.start(AppRunner.nextStarted());
        AppRunner.settle(3000, () -> search.hotLayout.getChildCount() > 0);

        search.searchInput.setText("党");
        AppRunner.settle(600); // the search button ignores taps within 500 ms of the last
        search.findViewById(R.id.rightBtn).performClick();
        AppRunner.settle(5000, () -> search.resultAdapter != null);
        assertEquals(10, search.resultAdapter.getCount());
        // The server's total must be from 11 to 20, so exactly one more page is needed to show
        // everything, which the later pid=2 check relies on.
        assertTrue(search.totalCount > 10 && search.totalCount <= 20);

        AbsListView list = search.resultListView;
        list.setSelection(search.resultAdapter.getCount() - 1);
        AppRunner.settle(500);
        // The idle state is reported to the activity directly; with the last row selected, its
        // listener asks for the next page.
        search.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppRunner.settle(5000, () -> search.resultAdapter.getCount() == search.totalCount);
        assertEquals(search.totalCount, search.resultAdapter.getCount());
        assertTrue(server.requests.toString().contains("pid=2"));

        MainScreen.click(list, 0);
        Intent opened = AppRunner.nextStarted();
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(((Video) opened.getSerializableExtra("video")).getTitle().contains("党"));
    }
}
