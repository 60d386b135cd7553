package com.sdk.timer;

import java.util.TimerTask;

class TickTask extends TimerTask {

    final TickCounter counter;

    TickTask(TickCounter counter) {
        this.counter = counter;
    }

    /**
     * Delegates the Tick to the counter.
     */
    @Override
    public void run() {
        // Runs on the Timer thread, adding one 100 ms tick per call.
        counter.tick();
    }
}
