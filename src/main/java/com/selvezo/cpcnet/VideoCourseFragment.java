/*
 * Builds a video-course screen whose tab strip and ViewPager show one entry per Category title,
 * with a CourseListFragment2 page created up front for each. Titles are loaded before any view is
 * wired. The page, tab and button listeners then reach back into the package-visible contentPager,
 * tabStrip, fragments and mainActivity. The page index, visibility flag and menu callback are
 * static, so all instances share them.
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

import com.selvezo.adapter.ContentPagerAdapter;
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

public class VideoCourseFragment extends Fragment {
	private List<Category> titles;
	private View rootView;
	private XmlStore cacheManager;
	
	ViewPager contentPager;
	HorizontallyView tabStrip;
	private ContentPagerAdapter pagerAdapter;
	/**
	 * Written by CoursePageChangeListener on each page selection and read in onResume to restore
	 * the tab highlight; one value is shared by all instances.
	 */
	static int currentPageIndex;
	private FragmentManager fragmentManager;
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	List<Fragment> fragments;

	private Button leftButton;
	private Button rightButton;
	
	MainActivity mainActivity;
	private TitleAdapter titleAdapter;
	private static boolean resumed;
	/**
	 * CourseMenuClickListener calls this with the tapped button's id, so it must be set through
	 * setMenuCallback before either button is tapped.
	 */
	static ResultCallback menuCallback;// 点击回调事件(用于打开侧滑菜单))
	private TextView titleView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means only a MainActivity can host this fragment; the click listener passes
		// this field to analytics.
		mainActivity = (MainActivity) activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		cacheManager = XmlStore.getInstance();
		// The root is inflated once here rather than in onCreateView, so the same view tree is
		// handed back each time the view is recreated.
		rootView = getActivity().getLayoutInflater().inflate(R.layout.video_course_layout, null);
		// Titles must exist before the adapters and the page list below, whose sizes come from
		// them.
		loadTitles();
		
		leftButton = (Button) rootView.findViewById(R.id.leftBtn);
		rightButton = (Button) rootView.findViewById(R.id.rightBtn);
		leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
		rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);
		
		titleView = (TextView)rootView.findViewById(R.id.centerTitle);
		Typeface mTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Antic.ttf");
		titleView.setTypeface(mTypeface);
		titleView.setTextColor(getActivity().getResources().getColor(R.color.top_title_fontcolor));
		titleView.setText(getResources().getString(R.string.videoCourse));
		
		tabStrip = (HorizontallyView) rootView.findViewById(R.id.horizontalView);
		contentPager = (ViewPager) rootView.findViewById(R.id.coursePages);
		contentPager.setOffscreenPageLimit(1);
		
		titleAdapter = new TitleAdapter();
		tabStrip.setAdapter(titleAdapter);
		tabStrip.selectItem(0);
		
		fragments = new ArrayList<Fragment>();
		// One page per title, in title order, so page position, tab index and title index match.
		for (int i = 0; i < titles.size(); i++) {
			fragments.add(CourseListFragment2.newInstance(titles.get(i).getName(), titles.get(i).getCode()));
		}
		fragmentManager = getFragmentManager();
		pagerAdapter = new ContentPagerAdapter(fragmentManager, fragments);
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
		// With the shared list cleared, the next loadTitles skips the in-memory branch and reads
		// the cached XML file or the bundled asset.
		Category.all = null;
		if(!fragments.isEmpty()){
			fragments.clear();
			fragments = null;
		}
		super.onDestroy();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			resumed = isVisibleToUser;
		} else {
			resumed = isVisibleToUser;
		}

	}
	
	public boolean isPageVisible(){
		return resumed;
	}

	/**
	 * Takes titles from three sources in order. First comes the in-memory Category.all, which is
	 * also saved to the XML cache. Next is the cached titlelist.xml, and last the bundled
	 * initTitle.txt asset parsed as home data. A read or JSON error is only logged, leaving titles
	 * with whatever the parser added, possibly nothing, which means no tabs or pages.
	 */
	private void loadTitles() {
		titles = new ArrayList<Category>();
		if (Category.all != null && !Category.all.isEmpty()) {
			titles = Category.all;			
			cacheManager.saveObject(titles, "titlelist", AppConfig.titleDir);
		} else {
			File file = new File(AppConfig.titleDir + "titlelist.xml");
			if (file.exists()) {
				titles  = (List<Category>) cacheManager.loadObject(file);				
			} else {
				try {
					String res = FileUtil.readStream(getActivity().getAssets().open("initTitle.txt"), "UTF-8");
					ResponseParser.parseHomeData(res, null, null, titles, null, null, null, null, null);					
				} catch (IOException e) {
					Logger.errorWithTag("", "打开Asset异常------------------------------------------------");
					e.printStackTrace();
				} catch (JSONException e){
					Logger.errorWithTag("", "打开Asset异常之后Json解析异常------------------------------------------------");
					e.printStackTrace();
				}
				
			}

		}
	}

	/**
	 * These are created during construction, before onCreate, so they already exist when
	 * bindListeners runs.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new CoursePageChangeListener(this);
	private View.OnClickListener clickListener = new CourseMenuClickListener(this);
	private HorizontallyView.OnSelecterListener selectListener = new CourseSelectListener(this);
	
	
	private void bindListeners() {
		tabStrip.setOnSelecterListener(selectListener);
		contentPager.setOnPageChangeListener(pageChangeListener);
		contentPager.setCurrentItem(0);
		
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
	}

	
	/**
	 * Supplies the tab strip with one view per title, labelled with its code; the navigation_item
	 * root must be a TextView for the cast, and a given convertView is reused.
	 */
	class TitleAdapter extends BaseAdapter {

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
