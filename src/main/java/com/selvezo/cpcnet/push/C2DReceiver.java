/*
 * Entry point for broadcasts: it binds the push client on every receipt and forwards anything
 * except the boot broadcast to the intent service.
 */
package com.selvezo.cpcnet.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelvania.c2u.aidl.AidlClient;

/**
 * 
 * Description 实现画面安卓客户端信息推送的实现类
 *
 */
public class C2DReceiver extends BroadcastReceiver {
    /**
     * Log标识
     */
	public static final String TAG = "C2DReceiver";

	/**
	 *     
	 * <开机启动>
	 */
	private static String BOOT_ACTION = "android.intent.action.BOOT_COMPLETED";

	/**
	 * 接收广播
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "receiver broadCast");
		AidlClient.getInstance().bind(context.getApplicationContext(), null);
		/** 开机启动 绑定服务 */
		if (BOOT_ACTION.equals(intent.getAction())) {
			Log.d(TAG, "receiver system reboot event , bind aidlService");
			AidlClient.getInstance().bind(context.getApplicationContext(), null);
		} else {
			// The same intent is passed on, so its action still decides the routing in
			// onHandleIntent.
			C2DBaseReceiver.startReceiver(context, intent);
		}
	}

}
