/*
 * Handler for the phone paper detail screen that shows a connection-failure message on code -1 and
 * ignores all other codes.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class PhonePaperHandler extends Handler {

	PhonePaperHandler(PhonePaperDetail phonePaperDetail) {
		activity=phonePaperDetail;
	}
	final PhonePaperDetail activity;
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			activity.tipToast.show(activity.getResources().getString(R.string.connect_net_fail));
			break;
		}
	}
}
