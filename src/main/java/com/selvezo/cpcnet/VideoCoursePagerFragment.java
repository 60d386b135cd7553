/*
 * Builds the same video-course screen as a tab strip over a ViewPager, one tab and one page per
 * Category title. Here each CourseListFragment page is created on demand by CoursePagerAdapter,
 * with no list kept. loadTitles runs before any adapter is made. Afterwards the page, tab and
 * button listeners act on the package-visible contentPager, tabStrip and mainActivity. The page
 * index, visibility flag and menu callback are static and shared by all instances, and onResume
 * reselects the tab stored in currentPageIndex.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.selvezo.model.Category;
import com.selvezo.util.AppConfig;
import com.selvezo.util.FileUtil;
import com.selvezo.util.Logger;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.XmlStore;
import com.selvezo.view.HorizontallyView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class VideoCoursePagerFragment extends Fragment {
	private List<Category> titles;
	private View rootView;
	private XmlStore cacheManager;

	ViewPager contentPager;
	HorizontallyView tabStrip;
	private CoursePagerAdapter pagerAdapter;
	private FragmentManager fragmentManager;
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	/**
	 * Set by CoursePagerPageChangeListener on every page selection and read back in onResume; all
	 * instances share this one value.
	 */
	static int currentPageIndex;

	private Button leftButton;
	private Button rightButton;

	private PagerTitleAdapter titleAdapter;
	private static boolean resumed;
	/**
	 * CoursePagerClickListener calls this with the tapped button's id, so setMenuCallback has to
	 * run before any tap.
	 */
	static ResultCallback menuCallback;// 点击回调事件(用于打开侧滑菜单))
	private TextView titleView;

	MainActivity mainActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Because of this cast only a MainActivity can host this fragment; the click listener
		// passes the field to analytics.
		mainActivity = (MainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cacheManager = XmlStore.getInstance();
		// Inflating once here lets onCreateView return the same tree each time the view is
		// recreated, keeping its pager and tabs.
		rootView = getActivity().getLayoutInflater().inflate(R.layout.video_course_layout, null);
		// Titles must be loaded first, since both adapters below size themselves from them.
		loadTitles();

		leftButton = (Button) rootView.findViewById(R.id.leftBtn);
		rightButton = (Button) rootView.findViewById(R.id.rightBtn);
		leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
		rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);

		titleView = (TextView) rootView.findViewById(R.id.centerTitle);
		Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Antic.ttf");
		titleView.setTypeface(mTypeface);
		titleView.setTextColor(getActivity().getResources().getColor(R.color.top_title_fontcolor));
		titleView.setText(getResources().getString(R.string.videoCourse));

		tabStrip = (HorizontallyView) rootView.findViewById(R.id.horizontalView);
		contentPager = (ViewPager) rootView.findViewById(R.id.coursePages);
		contentPager.setOffscreenPageLimit(1);

		titleAdapter = new PagerTitleAdapter();
		tabStrip.setAdapter(titleAdapter);
		tabStrip.selectItem(0);

		fragmentManager = getFragmentManager();
		pagerAdapter = new CoursePagerAdapter(fragmentManager);
		contentPager.setAdapter(pagerAdapter);

		bindListeners();
	}

	@Override
	public void onPause() {
		Logger.verboseWithTag("", "视频课程暂停执行");
		setUserVisibleHint(false);
		tabStrip.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.errorWithTag("", "视频课程恢复的索引" + currentPageIndex + "-------------------------------");
		setUserVisibleHint(true);
		tabStrip.selectItem(currentPageIndex);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Dropping the shared list sends the next loadTitles to the cached XML file or the bundled
		// asset.
		Category.all = null;
		super.onDestroy();
	}

	/**
	 * Stores the latest hint in the static flag that isPageVisible returns, so the flag reflects
	 * whichever instance was hinted last.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			resumed = isVisibleToUser;
		} else {
			resumed = isVisibleToUser;
		}

	}

	public boolean isPageVisible() {
		return resumed;
	}

	/**
	 * Picks titles in order from the in-memory Category.all, also saved to the XML cache, then the
	 * cached titlelist.xml, then the bundled initTitle.txt asset. An asset read or JSON error is
	 * logged, and titles keeps whatever the parser added, possibly nothing, which yields no tabs
	 * or pages.
	 */
	private void loadTitles() {
		titles = new ArrayList<Category>();
		if (Category.all != null && !Category.all.isEmpty()) {
			// titles now refers to the shared list itself, so changes made to it elsewhere show in
			// both adapters.
			titles = Category.all;
			cacheManager.saveObject(titles, "titlelist", AppConfig.titleDir);
		} else {
			File file = new File(AppConfig.titleDir + "titlelist.xml");
			if (file.exists()) {
				titles = (List<Category>) cacheManager.loadObject(file);
			} else {
				try {
					String res = FileUtil.readStream(getActivity().getAssets().open("initTitle.txt"), "UTF-8");
					ResponseParser.parseHomeData(res, null, null, titles, null, null, null, null, null);
				} catch (IOException e) {
					Logger.errorWithTag("", "打开Asset异常------------------------------------------------");
					e.printStackTrace();
				} catch (JSONException e) {
					Logger.errorWithTag("", "打开Asset异常之后Json解析异常------------------------------------------------");
					e.printStackTrace();
				}

			}

		}
	}

	/**
	 * Built during construction, before onCreate, so they exist by the time bindListeners attaches
	 * them.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new CoursePagerPageChangeListener(this);
	private View.OnClickListener clickListener = new CoursePagerClickListener(this);
	private HorizontallyView.OnSelecterListener selectListener = new CoursePagerSelectListener(this);

	private void bindListeners() {
		tabStrip.setOnSelecterListener(selectListener);
		contentPager.setOnPageChangeListener(pageChangeListener);
		// Starts on the first page, matching the tab selected in onCreate.
		contentPager.setCurrentItem(0);

		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}

	/**
	 * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
	 * position, so each page is built once and then reused; count and page titles follow titles.
	 */
	private class CoursePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

		public CoursePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			CourseListFragment fragment = new CourseListFragment();
			Bundle bundle = new Bundle();
			// The category code goes under the key title and the name under the key id.
			bundle.putString("title", titles.get(position).getCode());
			bundle.putString("id", titles.get(position).getName());
			fragment.setArguments(bundle);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position).getCode();
		}

		@Override
		public int getCount() {
			return titles.size();
		}

	}

	/**
	 * Supplies the tab strip with one view per title, labelled with its code; the navigation_item
	 * root must be a TextView for the cast, and a given convertView is reused.
	 */
	class PagerTitleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public Object getItem(int position) {
			return titles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.navigation_item, null);
			}
			((TextView) convertView).setText(titles.get(position).getCode());
			return convertView;
		}
	}

	/**
	 * The callback is static, so whichever instance sets it last decides what both title-bar
	 * buttons report to.
	 */
	public void setMenuCallback(ResultCallback callback) {
		menuCallback = callback;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view can have only one parent, so the reused root is detached from its old one.
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

}
