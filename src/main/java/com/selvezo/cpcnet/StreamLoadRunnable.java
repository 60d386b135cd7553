package com.selvezo.cpcnet;

import com.selvezo.util.AppConfig;
import com.selvezo.util.ImageCache;

/**
 * Downloads a bitmap on a background thread and saves it under AppConfig.applyNewBgKey. It sends 1
 * on success and -2 when no bitmap came back. Exceptions are only printed, so no message is sent
 * then.
 */
class StreamLoadRunnable implements Runnable{

	final ApplyHandler2 controller;
	
	StreamLoadRunnable(ApplyHandler2 applyHandler) {
		this.controller = applyHandler;
	}
	
	
	@Override
	public void run() {
		try {
			controller.activity.imageCache = new ImageCache(controller.activity.context,controller.activity);
			controller.activity.bitmap = controller.activity.imageCache.downloadBitmap();
			if (controller.activity.bitmap != null) {
				controller.activity.imageCache.saveBitmap(controller.activity.bitmap, AppConfig.applyNewBgKey);
				controller.activity.handler.sendEmptyMessage(1);
			} else {
				controller.activity.handler.sendEmptyMessage(-2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
