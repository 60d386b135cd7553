/*
 * Checks whether a newer app version exists, downloads it in the background and launches the
 * package installer. checkServerVersion compares the local versionCode with a number parsed from
 * Account.current's user name and then posts a message. UpdateHandler, built on the Looper of the
 * thread that constructed this object, turns each message into an UpdateCallback call.
 * startDownload hands ThreadRunner an ApkDownloadThread given this updater, so it can reach the
 * package-private progress, cancelled and handler fields.
 */
package com.selvezo.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.selvezo.model.Account;

import java.io.File;

/**
 * 应用自动更新器
 * 
 */
public class AppUpdater {

	private String localVersionName;
	private int localVersionCode;
	private int serverVersionCode;
	String serverVersionName;
	private String updateDescription;
	Boolean hasUpdate;
	
	private Thread downloadThread;
	UpdateCallback callback;
	private ThreadRunner downloader;
	
	int progress;//(0-100)
	public boolean downloading;//is downloading
	Boolean cancelled;

	private Context context;
	public static final String APK_NAME = "sample_app.apk";
	public static final String APK_FILE_NAME = "sample_app.apk";

	// UI更新
	private static final int MSG_SHOW_DIALOG = 1;
	/**
	 * Values must match the literal cases in UpdateHandler.handleMessage: 2 progress, 3 failure
	 * with message.obj as text, 4 success, 5 dismiss.
	 */
	private static final int MSG_PROGRESS = 2;
	private static final int MSG_DOWNLOAD_FAILED = 3;
	private static final int MSG_DOWNLOAD_DONE = 4;
	private static final int MSG_DISMISS = 5;
	
	Handler handler = new UpdateHandler(this);

	/**
	 * 更新UI的回调 
	 *
	 */
	public static interface UpdateCallback{
		
		public abstract void onVersionChecked(Boolean NeedUpdate, CharSequence Description);

		/**
		 * 
		 * @param progress :(0-100)
		 */
		public abstract void onProgress(int progress);
		
		public abstract void onDownloadResult(Boolean success, CharSequence msg);

		public abstract void onDismiss();
	}

	/**
	 * 构造函数
	 * @param context : context
	 * @param callback : updateUI callback
	 */
	public AppUpdater(Context context,UpdateCallback callback) {
		this.context = context;
		this.callback=callback;
		this.cancelled=false;
		this.downloader = new ThreadRunner();
		readLocalVersionCode();
	}

	/**
	 * Sets only the context: callback and downloader stay null, and localVersionCode stays 0 until
	 * readLocalVersionCode runs.
	 */
	public AppUpdater(Context context) {
		this.context = context;

	}
	
	

	public String getServerVersionName() {
		return serverVersionName;
	}

	public String getUpdateDescription() {
		return updateDescription;
	}

	/**
	 * Falls back to code 1 and name "1.0" if the package is not found. The two-argument
	 * constructor calls this so checkServerVersion has a local code to compare.
	 */
	public int readLocalVersionCode() {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			localVersionName = packageInfo.versionName;
			localVersionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("update", e.getMessage());
			localVersionCode = 1;
			localVersionName = "1.0";
		}
		return localVersionCode;
	}

	public String readLocalVersionName() {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			localVersionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			localVersionName = "1.0";
		}
		return localVersionName;
	}

	/**
	 * check the server version code
	 */
	public void checkServerVersion() {
		
		// Reset first so a failed parse reports false. For example, user name "5" with local code
		// 3 sets true, while "abc" throws, leaves false and sets serverVersionCode to 1; the
		// message is sent on both paths.
		this.hasUpdate = false;
		
		Log.i("AppUpdate", "getServerVerCode() ");

		try {
			serverVersionCode = Integer.valueOf(Account.current.getUserName());
			updateDescription="";
			
			if (serverVersionCode > localVersionCode) {
				this.hasUpdate=true;
			}
		} catch (Exception e) {
			// version empty
			serverVersionCode = 1;
			serverVersionName = "";
			updateDescription="";
		}
		handler.sendEmptyMessage(MSG_SHOW_DIALOG);
	}

	/**
	 * 安装APK
	 */
	public void installApk() {
		
		// Saves the version being replaced under key "localVerison" before the installer starts,
		// then opens APK_NAME in AppConfig.applicationDir with the APK MIME type.
		Account account = new Account();
		account.setUserName(String.valueOf(localVersionCode));
		XmlStore.getInstance().saveObject(account, "localVerison", AppConfig.localVersionDir);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(AppConfig.applicationDir, APK_NAME)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	
	public void startDownload(){
		// downloading blocks a second thread. UpdateHandler resets it after any message but progress.
		if(!this.downloading){
			this.downloadThread=new ApkDownloadThread(this);
			this.downloader.execute(this.downloadThread);
			this.downloading=true;
		}
	}
	
	/**
	 * Only sets the flag the download thread can read; the thread itself is not interrupted here.
	 */
	public void cancelDownload(){
		this.cancelled=true;
	}

}
