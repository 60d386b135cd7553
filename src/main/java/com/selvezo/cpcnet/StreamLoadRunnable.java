/*
 * Downloads an image on a worker thread, stores it and reports the outcome to the owner's
 * activity. The ImageCache is built from the activity's lastUrl. A downloaded bitmap is kept in
 * previewBitmap, saved under AppConfig.applyNewBgKey and announced with code 1 to downloadHandler,
 * while a null download sends -2. An exception is only printed, so no message is sent in that
 * case.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.AppConfig;
import com.selvezo.util.ImageCache;

class StreamLoadRunnable implements Runnable{

	final ApplyHandler2 controller;
	
	StreamLoadRunnable(ApplyHandler2 applyHandler) {
		this.controller = applyHandler;
	}
	
	
	@Override
	public void run() {
		try {
			controller.activity.coverStore = new ImageCache(controller.activity.lastUrl, controller.activity);
			controller.activity.previewBitmap = controller.activity.coverStore.downloadBitmap();
			if (controller.activity.previewBitmap != null) {
				controller.activity.coverStore.saveBitmap(controller.activity.previewBitmap, AppConfig.applyNewBgKey);
				controller.activity.downloadHandler.sendEmptyMessage(1);
			} else {
				controller.activity.downloadHandler.sendEmptyMessage(-2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
