/*
 * Ends the running app: restartApp asks the ActivityManager cached by the constructor to restart
 * this package, then kills the current process, so nothing after that call runs.
 */
package com.selvezo.util;

import android.app.ActivityManager;
import android.content.Context;

public class AppRestarter {

	private Context context;
	ActivityManager activityManager;
	
	public AppRestarter(Context context){
		this.context = context;
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}
	
	public void restartApp(){
		  activityManager.restartPackage(context.getPackageName());
		  android.os.Process.killProcess(android.os.Process.myPid());
	}
}
