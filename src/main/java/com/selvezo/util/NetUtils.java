/*
 * Static device and input checks: storage and network state, an email format test, and a tap
 * debounce shared through lastClickTime.
 */
package com.selvezo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络连接工具类
 * 
 */
public class NetUtils {
 public static boolean isSdCardMounted() {
		
		// Storage mounted read-only reports a different state string, so it counts as not mounted.
		return Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
	}
 
 public static String getDeviceModel() {
	 Build bd = new Build();
	 return bd.MODEL;
 }

	/**
	 * 获取网络连接状态：-1 无网络或出错，0 未连接，1 已连接
	 * 
	 * @param context
	 * @return
	 */
	public static int getNetworkType(Context context) {
		Log.v("verifynet","判断网络开始执行");
		boolean netstate = false;
		// Returns -1 for no active network or a thrown exception, 0 when an active network exists
		// but is not connected, and 1 when it is connected.
		try {
			 ConnectivityManager connectivity = (ConnectivityManager)
             context.getSystemService(Context.CONNECTIVITY_SERVICE);
	            NetworkInfo info = connectivity.getActiveNetworkInfo();  
	            //防止因为意外情况导致的info == null情况出现  
	            if (info == null) {  
	                return -1;  
	            } else {  
	            	  
	                // 是否有网络连接  
	                netstate = (info != null && info.isConnected()) ? true  
	                        : false;  
	  
	                if (info != null && netstate) {  
	                    return 1;  
	                } 
	                return 0;
	            }
           		
        } catch (Exception e) {
        	Log.v("verifynet","网络连接失败");
            netstate = false;
        }

		return -1;
	}

	/**
	 * 判断是否有wifi连接
	 * 
	 * @param mContext
	 * @return
	 */
	public static int isWifiConnected(Context mContext) {
		ConnectivityManager wifiManager = (ConnectivityManager) mContext.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = wifiManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Returns 1 only for the CONNECTED state; connecting, disconnected or missing Wi-Fi info
		// all give 0.
		if (mWifi == null) {
			return 0;
		}
		NetworkInfo.State wifiState = mWifi.getState();   
		if(NetworkInfo.State.CONNECTED == wifiState)   //判断WIfi是否开启 
		{   
		return 1;   
		}   
		return 0;
	}

	/**
	 * 判断电子邮件地址是否正确
	 * 
	 * @param pEmail
	 *            被判断的电子邮件
	 * @return 正确返回true，否则false
	 */
	public static boolean isValidEmail(String pEmail) {
		String rexEmail = "^([0-9]|[a-zA-Z0-9_\\-\\.]+)@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(rexEmail);
		Matcher matcher = pattern.matcher(pEmail);
		if (!matcher.matches()) {
			return false;
		} else
			return true;
	}
	
	/**
	 * Shared by both debounce methods, so a tap accepted by one starts the window for the other.
	 */
	private static long lastClickTime;
	 
	public static boolean isRapidClick() {
	long time = System.currentTimeMillis();
	long timeD = time - lastClickTime;
	if ( 0 < timeD && timeD < 1500) {
	return true;
	}
	// Stamped only on accepted taps, so the window runs from the last accepted tap: taps at 0,
	// 1000 and 1600 ms return false, true, false. A zero or negative gap is accepted.
	lastClickTime = time;
	return false;
	} 
	
	public static boolean isRapidClickWithin(int clickTime) {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < clickTime ) {
		return true;
		}
		lastClickTime = time;
		return false;
		} 
}
