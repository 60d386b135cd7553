package com.selvezo.cpcnet;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.pelvania.c2u.PushApplication;
import com.selvezo.util.AppConfig;

import java.io.File;

/**
 * The application: starts the push client (PushApplication), the image loader and the app's
 * folders. enabled tells MainActivity whether the start-up config was had.
 */
public class CpcApplication extends PushApplication {
	private boolean enabled;

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		new Thread(new AppInitTask(this)).start();
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/** Makes each of the AppConfig folders that is missing. */
	void createDirectories() {
		String[] dirs = { AppConfig.cacheDir, AppConfig.titleDir, AppConfig.videoCacheDir, AppConfig.videoListCacheDir,
				AppConfig.videoBookCacheDir, AppConfig.playHistoryDir, AppConfig.playBookDir, AppConfig.myBgDir,
				AppConfig.downloadBgDir, AppConfig.localVersionDir, AppConfig.applicationDir };
		for (String dir : dirs) {
			new File(dir).mkdirs();
		}
	}
}
