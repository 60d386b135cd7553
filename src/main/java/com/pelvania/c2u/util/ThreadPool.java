/*
 * Provides two shared single-thread executors: a scheduler for immediate and delayed tasks, and a
 * serial executor, each running its tasks one at a time on its own thread. Every method is
 * synchronized on the class; shutdown sets both fields to null, and the next submit recreates the
 * executor it needs, so work submitted after shutdown starts a new thread.
 */
package com.pelvania.c2u.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPool {
	// 单线程定时池
	static ScheduledExecutorService scheduler;

	// 单线程串行池
	static ExecutorService executor;

	private static synchronized void initScheduler() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
	}

	private static synchronized void initExecutor() {
		executor = Executors.newSingleThreadExecutor();
	}

	static {
		initScheduler();
		initExecutor();
	}

	public static synchronized void execute(Runnable command) {
		if (null == scheduler) {
			initScheduler();
		}
		// Runs on the scheduler's only thread, so a long task here holds back delayed tasks that
		// come due.
		scheduler.execute(command);
	}

	public static synchronized void scheduleDelayed(Runnable command,
			long delayMillis) {
		if (null == scheduler) {
			initScheduler();
		}
		scheduler.schedule(command, delayMillis, TimeUnit.MILLISECONDS);
	}

	public static synchronized void executeSerial(Runnable command) {
		if (null == executor) {
			initExecutor();
		}
		executor.execute(command);
	}

	public static synchronized void shutdown() {
		if (null != scheduler) {
			// shutdown lets queued tasks finish but rejects new ones; nulling the field is what
			// lets the next submit build a fresh executor.
			scheduler.shutdown();
			scheduler = null;
		}
		if (null != executor) {
			executor.shutdown();
			executor = null;
		}
	}
}
