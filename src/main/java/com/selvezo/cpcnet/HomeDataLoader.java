/*
 * Fills the home fragment's list from cached data, then starts a refresh. The head-picture list is
 * read from a per-title cache file when that file exists, otherwise a head-picture task is
 * started; the entry list is then loaded from the file given to the constructor. Any exception
 * falls back to the progress dialog plus a refresh.
 */
package com.selvezo.cpcnet;

import com.selvezo.adapter.HomeListAdapter;
import com.selvezo.model.Results;
import com.selvezo.util.AppConfig;
import java.io.File;

class HomeDataLoader implements Runnable {
	final HomePageFragment fragment;
	private final File file;

	HomeDataLoader(HomePageFragment fragment, File file) {
		this.file = file;
		this.fragment = fragment;
	}

	@Override
	public void run() {
		try {
			File homePicListCacheFile = new File(AppConfig.cacheDir + fragment.title + "_homePiclist.xml");
			if (homePicListCacheFile.exists()) {
				fragment.loadListFromFile(homePicListCacheFile);
			} else {
				fragment.startHeadPicTask();
			}
			// 先读缓存
			fragment.listData = (Results) fragment.cacheManager.loadObject(file);
			if (fragment.listData != null) {
				fragment.totalCount = fragment.listData.getTotal();
				fragment.listAdapter = new HomeListAdapter(fragment.getActivity(), fragment.listData.getEntries());
				fragment.listView.setAdapter(fragment.listAdapter);
				fragment.listView.setHeaderDividersEnabled(false);// 清除顶部可能存在的黑线的方法
				// A refresh still runs when cached entries are shown, so the cache only fills the
				// screen until newer data arrives.
				fragment.startRefreshing();
			} else {
				// With nothing cached the list stays empty, so the dialog covers the wait for the
				// refresh.
				fragment.showProgressDialog();
				fragment.startRefreshing();
			}
		} catch (Exception e) {
			fragment.showProgressDialog();
			fragment.startRefreshing();
			e.printStackTrace();
		}
	}
}
