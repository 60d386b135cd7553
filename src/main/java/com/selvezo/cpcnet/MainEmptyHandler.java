/*
 * Handler bound to the main activity whose handleMessage ignores every message, so posted
 * runnables still run but messages have no effect.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class MainEmptyHandler extends Handler {

	MainEmptyHandler(MainActivity mainActivity) {
		activity=mainActivity;
	}

	final MainActivity activity;

	@Override
	public void handleMessage(Message msg) {

	}
}
