/*
 * Runs after a delay and restarts or resumes the push service, but only if no newer system event
 * has replaced the timestamp it was created with. It reads and clears the shared lastEventTime
 * under the receiver's fair lock, so a burst of events ends in one action for the latest.
 */
package com.pelvania.c2u.receiver;

import com.pelvania.c2u.service.PushService;

class DelayedPushTask implements Runnable { // Delayed push task
    final SystemEventReceiver receiver;

    private final long stamp;

    private final boolean restart;
    private final String reason;

    DelayedPushTask(SystemEventReceiver receiver, long stamp, boolean restart, String reason) {
        this.receiver = receiver;
        this.stamp = stamp;
        this.restart = restart;
        this.reason = reason;
    }

    @Override
    public void run() {
        SystemEventReceiver.lock.lock();

        try {
            if (SystemEventReceiver.lastEventTime != this.stamp) {
                return;
            }
			/*
			 * reset the last event time to 0 once the event has been handled
			 */
            if (SystemEventReceiver.lastEventTime == this.stamp) {
                if (restart) {
                    PushService.restartService(reason);
                } else {
                    PushService.resumeService(reason);
                }
                // Resetting to 0 marks the event as handled.
                SystemEventReceiver.lastEventTime = 0;
            }
        } finally {
            SystemEventReceiver.lock.unlock();
        }

    }
}
