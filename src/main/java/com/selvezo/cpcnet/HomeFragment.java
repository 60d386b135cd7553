/*
 * Builds the home screen: a title bar with menu and search buttons, a horizontal navigation strip
 * and a view pager, both filled from the session user's contact list. The strip and pager are kept
 * in step by helper listener classes: a strip selection moves the pager, and a page change records
 * the static currentPage and highlights the matching strip item. onAttach must run before
 * onCreateView, because setupViews registers the loading listener on mainActivity. The static
 * fields foreground, menuListener and currentPage are shared by every instance of the fragment.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvezo.model.Contact;
import com.selvezo.model.PhoneBook;
import com.selvezo.util.Logger;
import com.selvezo.util.Session;
import com.selvezo.view.HorizontallyView;
import com.selvezo.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Fragment
 */
public class HomeFragment extends Fragment {
    /**
     * Replaced in setupViews by the session user's contacts; both adapters read this field
     * directly, so their counts follow that list.
     */
    private List<Contact> items = new ArrayList<Contact>();
    private View rootView;
    HorizontallyView navigationView;
    NavigationAdapter navigationAdapter;
    IndexViewPager viewPager;
    HomePagerAdapter pagerAdapter;
    /**
     * Static, so it is shared across instances; written only by setUserVisibleHint and read by
     * isForeground.
     */
    private static boolean foreground = true;
    MainActivity mainActivity;
    /**
     * Static and set through setMenuListener; the left title button calls it on click.
     */
    static ResultCallback menuListener;
    LoadingStateListener listener = new HomeLoadingCallback(this);
    private Button leftButton;
    private Button rightButton;
    /**
     * Written by the page change listener and read in onResume, so the strip highlight is restored
     * when the fragment resumes.
     */
    static int currentPage = 0;
    private HorizontallyView.OnSelecterListener horizontalListener = new HomeHorizontalSelectListener(this);
    private ViewPager.OnPageChangeListener pageListener = new HomePageChangeListener(this);
    private View.OnClickListener clickListener = new HomeMenuClickListener(this);

    public HomeFragment() {
        // A retained fragment survives configuration changes, so fields such as items and
        // currentPage stay while onAttach reassigns mainActivity.
        this.setRetainInstance(true);
    }

    /**
     * FragmentPagerAdapter keeps the page fragments it creates in the fragment manager, so getItem
     * runs only for a position whose fragment is not already there.
     */
    class HomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        /**
         * constructor.
         */
        public HomePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int paramInt) {

            // A new HomePageFragment is built per position, with the contact name as "title" and
            // its phone field as "url".
            HomePageFragment channelFragment = new HomePageFragment();
            Contact contact = items.get(paramInt);
            Bundle bundle = new Bundle();
            bundle.putString("title", contact.getName());
            bundle.putString("url", contact.getPhone());
            channelFragment.setArguments(bundle);
            return channelFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).getName();
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }


    /**
     * navigation adapter.
     */
    class NavigationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int paramInt) {
            return items.get(paramInt);
        }

        @Override
        public long getItemId(int paramInt) {
            // The item id is the position itself, so ids change if the contact list is reordered.
            return paramInt;
        }

        @Override
        public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {

            // A recycled view is reused as is; the root of navigation_item must be a TextView,
            // since it is cast below.
            if (paramView == null) {
                paramView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.navigation_item, null);
            }

            ((TextView) paramView).setText((items.get(paramInt)).getName());

            return paramView;
        }

    }

    public void setMenuListener(ResultCallback l) {
        HomeFragment.menuListener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.home_fragment_content, null);
        navigationView = (HorizontallyView) rootView.findViewById(R.id.home_horizontalView);
        viewPager = (IndexViewPager) rootView.findViewById(R.id.home_coursePages);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        leftButton = (Button) rootView.findViewById(R.id.leftBtn);
        rightButton = (Button) rootView.findViewById(R.id.rightBtn);

        leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
        rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        TextView textView = (TextView) rootView.findViewById(R.id.centerTitle);
        textView.setTextColor(getActivity().getResources().getColor(R.color.top_title_fontcolor));
        textView.setText(getResources().getString(R.string.recommend));

        // Needs navigationView, viewPager and mainActivity set by this point.
        setupViews();
        return rootView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    /**
     * With zero contacts no adapter or listener is attached and the pager stays empty; with
     * exactly one the strip is hidden and only the pager shows; with two or more both are shown.
     */
    private void setupViews() {
        mainActivity.setNewsListener(listener);
        new PhoneBook();
        items = Session.getInstance().getUser().getContacts();
        navigationAdapter = new NavigationAdapter();
        if (items.size() >= 1) {
            navigationView.setAdapter(navigationAdapter);
            navigationView.setOnSelecterListener(horizontalListener);
            pagerAdapter = new HomePagerAdapter(getFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(pageListener);
        }
        if (items.size() == 1) {
            navigationView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        Logger.errorWithTag("", "首页Fragment暂停-------------------------------------");
        // Passing false also clears the static foreground flag for every instance.
        this.setUserVisibleHint(false);
        navigationView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        Logger.errorWithTag("", "首页Fragment恢复-------------------------------------");
        this.setUserVisibleHint(true);
        // Re-highlights the last page the pager reported, e.g. page 2 if the user left while on
        // the third contact.
        navigationView.selectItem(currentPage);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Logger.errorWithTag("", "首页FragmentView销毁-------------------------------------");
        super.onDestroy();
    }

    /**
     * Mirrors the visibility hint into the static foreground flag that isForeground returns.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            HomeFragment.foreground = isVisibleToUser;
        } else {
            HomeFragment.foreground = isVisibleToUser;
        }

    }

    public boolean isForeground() {
        return HomeFragment.foreground;
    }

    /**
     * Implemented by HomeLoadingCallback and handed to the activity in setupViews.
     */
    public interface LoadingStateListener {
        public void onStateChanged(boolean loading);
    }
}
