/*
 * Runnable whose only job is calling startPush on the main activity.
 */
package com.selvezo.cpcnet;

class MainRefreshTask implements Runnable {

	MainRefreshTask(MainActivity mainActivity) {
		activity=mainActivity;
	}

	final MainActivity activity;

	@Override
	public void run() {
		activity.startPush();

	}

}
