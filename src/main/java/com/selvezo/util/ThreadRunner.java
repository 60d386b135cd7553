package com.selvezo.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the screens' load threads one after another on a background thread.
 */
public class ThreadRunner {
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public void execute(Runnable task) {
		if (!executor.isShutdown()) {
			executor.execute(task);
		}
	}

	public void shutdown() {
		executor.shutdownNow();
	}
}
