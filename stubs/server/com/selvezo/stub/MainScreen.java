/*
 * What a user does on the app's main screen: the title buttons that open the menus, the menus'
 * rows, and the rows of the home list. Used by the start command and the tests.
 */
package com.selvezo.stub;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.selvezo.cpcnet.R;

public class MainScreen {
    private final Activity main;

    public MainScreen(Activity main) {
        this.main = main;
    }

    /** Taps the left button of the section's title bar. */
    public void openLeftMenu() {
        AppRunner.shown(main, R.id.leftBtn).performClick();
        AppRunner.settle(300);
    }

    /** Taps the right button of the section's title bar: search on the home section, the right menu elsewhere. */
    public void tapRightButton() {
        AppRunner.shown(main, R.id.rightBtn).performClick();
        AppRunner.settle(300);
    }

    /** Picks a section in the left menu: 0 home, 1 phone paper, 2 TV column, 3 remote education, 4 courses. */
    public void section(int index) {
        click((AbsListView) main.findViewById(R.id.cehua_lv), index + 1);
    }

    /** Picks an entry in the right menu: 0 favourites, 1 history, 2 cover, 3 settings, 4 app recommend. */
    public void rightMenuEntry(int index) {
        click((AbsListView) main.findViewById(R.id.cehua_lv2), index);
    }

    /**
     * Taps a row of the home list; rows 0 and 1 are the pull header and the carousel.
     */
    public void homeRow(int index) {
        click((AbsListView) main.findViewById(R.id.defineLv), index);
    }

    /** Taps a row, after the pause a user's taps have (see AppRunner.tap). */
    public static void click(AbsListView list, int position) {
        AppRunner.settle(1600);
        ListAdapter adapter = list.getAdapter();
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        AppRunner.settle(300);
    }
}
