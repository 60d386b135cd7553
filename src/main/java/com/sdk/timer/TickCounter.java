package com.sdk.timer;

import java.util.Timer;
import java.util.TimerTask;

public class TickCounter {

    /** 滴答计时时间间隔100ms */
    private static final int TICK_INTERVAL_MS = 100;

    private TimerTask task;

    /**
     * Counts ticks times 100 ms, not wall-clock time; 25 ticks give 2500.
     */
    private double elapsed = 0;

    private Timer timer = null;

    public TickCounter() {
        elapsed = 0.0;
    }

    /**
     * Executed every tick.
     */
    final synchronized void tick() {
        // counts 100ms
        elapsed += TICK_INTERVAL_MS;
    }

    /**
     * 开始计时
     */
    public void start() {
        timer = new Timer();
        task = new TickTask(this);
        // A delay of 0 runs the first tick at once, so elapsed reads 100 right after start.
        timer.schedule(task, 0, TICK_INTERVAL_MS);
    }

    /**
     * 结束计时
     */
    public void stop() {
        // Only valid after start(); timer and task are null otherwise.
        timer.cancel();
        timer = null;
        task.cancel();
        task = null;
    }

    /**
     * Resets the clock to 0.
     */
    public synchronized void reset() {
        // Elapsed time carries over across stop() and start() until this is called.
        elapsed = 0.0;
    }

    /**
     * 获取自start到stop间的时间间隔 Returns the elapsed time in ms since the start
     * 
     * @return The elapsed time in millis.
     */
    public synchronized double getElapsed() {
        return elapsed;
    }

}
