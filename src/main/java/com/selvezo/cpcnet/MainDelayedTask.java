/*
 * Runnable that makes the main sliding menu show its content view.
 */
package com.selvezo.cpcnet;

class MainDelayedTask implements Runnable {

	MainDelayedTask(MainActivity mainActivity) {
		activity=mainActivity;
	}
	final MainActivity activity;
	@Override
	public void run() {
		activity.slidingMenu.showContent();

	}

}
