/*
 * Handler for the apply screen: on message code 1 it wraps a StreamLoadRunnable, given this
 * handler, in a new thread, and it ignores other codes.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

class ApplyHandler2 extends Handler {

	ApplyHandler2(ApplyActivity applyActivity) {
		activity=applyActivity;
	}
	final ApplyActivity activity;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The thread is kept on the activity as downloadThread and is handed to its
			// taskManager rather than started here.
			activity.downloadThread = new Thread(new StreamLoadRunnable(this));
			activity.taskManager.execute(activity.downloadThread);
			break;
		}
	}
}
