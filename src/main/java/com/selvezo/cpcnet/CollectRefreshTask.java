/*
 * Reloads all collections into CollectActivity, then sends message 0 to its mainHandler, printing
 * any exception.
 */
package com.selvezo.cpcnet;

class CollectRefreshTask implements Runnable {
	final CollectActivity collectActivity;

	CollectRefreshTask(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void run() {
		try {
			collectActivity.loadAllCollections();
			collectActivity.mainHandler.sendEmptyMessage(0);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
