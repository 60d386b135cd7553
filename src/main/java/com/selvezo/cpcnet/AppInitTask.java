/*
 * Runnable that asks the application to create its directories.
 */
package com.selvezo.cpcnet;

class AppInitTask implements Runnable {

	final CpcApplication app;

	AppInitTask(CpcApplication inst) {
		app = inst;
	}

	@Override
	public void run() {
		app.createDirectories();
	}

}
