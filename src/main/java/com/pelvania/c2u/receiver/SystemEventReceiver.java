package com.pelvania.c2u.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvania.c2u.service.RegistrationService;
import com.pelvania.c2u.util.ThreadPool;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SystemEventReceiver extends BroadcastReceiver {
    private static final String TAG = "SystemEventReceiver"; // Log tag

    /**
     * The last system event time; a delayed task whose timestamp no longer matches
     * is ignored, because a newer event has been submitted since.
     */
    static long lastEventTime;

    static final Lock lock = new ReentrantLock(true); // Sync Lock

    @Override
    public void onReceive(Context context, Intent intent) {
        //if we're unregistered, don't listen for events
        if (!RegistrationService.hasRegistrations) {
            return;
        }
        ThreadPool.executeSerial(new SystemEventTask(this, intent));
    }

    final void schedulePush(long timestamp, boolean restart, String cause) {
		/*
		 * Delay 7s, then restart or resume the push service unless a newer
		 * event arrived in the meantime.
		 */
        ThreadPool.scheduleDelayed(
                new DelayedPushTask(this, timestamp, restart, cause),
                7000L);
    }

}
