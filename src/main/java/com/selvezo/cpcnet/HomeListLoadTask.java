/*
 * Runnable that fills the home screen from local caches before a network refresh. It first applies
 * a cached picture list, or the default pictures when there is none. It then reads the cached
 * Results from cacheFile through the fragment's dataStore, and if the read returns a value it
 * builds the list adapter and sets maxCount from the cached total.
 */
package com.selvezo.cpcnet;

import com.selvezo.adapter.HomeListAdapter;
import com.selvezo.model.Results;
import com.selvezo.util.AppConfig;
import java.io.File;

class HomeListLoadTask implements Runnable {
	private final File cacheFile;
	HomeListLoadTask(HomePageFragment2 homePageFragment2,File cacheFile) {
		Mainfragment=homePageFragment2;
		this.cacheFile = cacheFile;
	}
	final HomePageFragment2 Mainfragment;
	
	@Override
	public void run() {
		try {
			// The picture list cache has a fixed name under AppConfig.cacheDir and is separate
			// from the list cache file passed in.
			File listCache = new File(AppConfig.cacheDir
					+ "homePiclist.xml");
			if (listCache.exists()) {
				// 使用缓存的图片列表
				HomePageFragment2.applyCachedList(Mainfragment, listCache);
			} else {
				Mainfragment.loadDefaultPictures();
			}

			// A null result or any exception leads to the updating dialog. startListRefresh runs on
			// every path.
			Mainfragment.listData = (Results) Mainfragment.dataStore.read(cacheFile);
							if(Mainfragment.listData!=null){
			// maxCount is seeded from the cached total; HomePageHandler overwrites it after a
			// successful refresh while refreshingFlag is set.
			Mainfragment.maxCount = Mainfragment.listData.getTotal();
			Mainfragment.listAdapter = new HomeListAdapter(Mainfragment.getActivity(),Mainfragment.listData.getEntries());
			Mainfragment.listView.setAdapter(Mainfragment.listAdapter);
			Mainfragment.listView.setHeaderDividersEnabled(false);
			Mainfragment.startListRefresh();
							}else{
								Mainfragment.showUpdatingDialog();
								Mainfragment.startListRefresh();
							}
		} catch (Exception e) {
			Mainfragment.showUpdatingDialog();
			Mainfragment.startListRefresh();
			e.printStackTrace();
		}

		
	}
}
