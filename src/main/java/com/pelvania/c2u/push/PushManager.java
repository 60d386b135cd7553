/*
 * Drives a PushConnection from an alarm-based wakeup cycle and guards its lifecycle with one lock.
 * start, stop, restart, pause and resume change the started and paused flags under the lock and
 * forward to the connection. Starting also registers a receiver for the wakeup action and sets an
 * elapsed-realtime alarm. Each alarm broadcast sets the next alarm and, while started and not
 * paused, calls onWakeup on the connection from a pool thread. Connection callbacks feed back into
 * the timing: heartbeats set the interval and end retry mode, and connection failures switch to a
 * growing retry delay.
 */
package com.pelvania.c2u.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.service.RegistrationService;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.NetworkUtil;
import com.pelvania.c2u.util.PreferenceUtil;
import com.pelvania.c2u.util.ThreadPool;
import com.pelvania.c2u.net.Tunnel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class PushManager {

    private static final String TAG = "PushManager";

    private static AlarmManager alarmManager;

    /**
     * Static and created lazily, so all instances share one alarm manager and one wakeup
     * PendingIntent, and set and cancel always target the same alarm.
     */
    private static PendingIntent wakeupIntent;

    protected PushConnection connection;

    private WakeupEventReceiver wakeupReceiver = new WakeupEventReceiver();

    /**
     * Heartbeat period in seconds, loaded from preferences and replaced by values from heartbeat
     * responses.
     */
    private int heartbeatInterval;

    /**
     * While true, nextInterval returns a growing retry delay instead of the heartbeat period.
     */
    private boolean retrying = false;

    private int retryCount = 0;

    /**
     * scheduleWakeup posts no alarm while this is false.
     */
    boolean started;

    boolean paused;

    Lock lock;

    public PushManager() {
        heartbeatInterval = PreferenceUtil.getHeartBeatInterval();
        lock = new ReentrantLock();
        started = false;
        paused = false;
    }

    /**
     * The first call creates and starts the connection, and later calls only resume it if it is
     * paused. The finally block clears paused and registers the receiver and alarm even if
     * starting threw.
     */
    public void start() {
        lock.lock();
        try {
            if (!started) {
                startConnection();
                started = true;
            } else {
                if (paused) {
                    resumeConnection();
                }
            }
        } finally {
            paused = false;
            startWakeupProcess();
            lock.unlock();
        }
    }

    public void stop() {
        lock.lock();
        try {
            // The receiver is unregistered and the alarm cancelled before the connection stops. A
            // wakeup task already queued blocks on the lock and then finds started false.
            unregisterAll();
            if (started) {
                stopConnection();
            }
            started = false;
            paused = false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Stops and starts the connection whatever the current flags are.
     */
    public void restart() {
        lock.lock();
        try {
            Logger.debug(TAG, "restart push connection");
            stopConnection();
            Logger.debug(TAG, "connection stoped");
            startConnection();
            Logger.debug(TAG, "connection restarted");
            started = true;
            paused = false;
            startWakeupProcess();
            Logger.debug(TAG, "wakeup processor started");
        } finally {
            lock.unlock();
        }
    }

    public void pause() {
        lock.lock();
        try {
            pauseConnection();
            paused = true;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        lock.lock();
        try {
            resumeConnection();
            // Setting started lets scheduleWakeup post alarms afterwards, even without a prior
            // start.
            started = true;
            paused = false;
        } finally {
            lock.unlock();
        }
    }

    private void createConnection() {
        connection = new PushConnection();
        // The listener is attached at once because PushConnection.start reports open failures
        // through it.
        connection.setListener(new ConnectionListener());
    }

    private void startConnection() {
        if (connection == null) {
            createConnection();
        }
        try {
            // Failures here are only logged; the connection reports its own open failures through
            // onConnectFailed.
            connection.start();
        } catch (Throwable e) {
            Logger.error(TAG, "start conn failed", e);
        }
    }

    private void stopConnection() {
        if (connection != null) {
            try {
                connection.stop();
            } catch (Throwable e) {
                Logger.error(TAG, "stop conn err", e);
            }
        }
    }

    private void pauseConnection() {
        if (connection != null) {
            try {
                connection.pause();
            } catch (Throwable e) {
                Logger.error(TAG, "pause conn err", e);
            }
        }
    }

    private void resumeConnection() {
        if (connection == null) {
            startConnection();
        } else {
            try {
                connection.resume();
            } catch (Throwable e) {
                Logger.error(TAG, "resume conn failed", e);
            }
        }
    }

    private void startWakeupProcess() {
        registerReceiver();
        scheduleWakeup("startWakeupProcess");
    }

    private void unregisterAll() {
        unregisterReceiver();
        cancelAlarm();
    }

    private class ConnectionListener implements PushConnectionListener {

        @Override
        public void onHeartbeat(int interval) {
            // The reported value becomes the heartbeat period in seconds, and a heartbeat ends
            // retry mode before the next alarm is set.
            setHeartbeatInterval(interval);
            disableRetry();
            scheduleWakeup("recv hb:" + interval);
        }

        @Override
        public void onMessage(String from, String to, String msgUUID, byte[] body) {
            Logger.debug(TAG, "app msg:" + body + " to " + to + "@" + from + "--> msgUUID:"
                    + msgUUID);
            // Each delivered message replaces the pending alarm with one a full interval away.
            scheduleWakeup("recv app msg");
            RegistrationService.sendMessage(msgUUID,from, to, body);
        }

        @Override
        public void onInfo(String msg) {
            // do nothing now
        }

        @Override
        public void onConnectFailed() {
            // Retry delays are used only while the network is up; otherwise the normal heartbeat
            // interval is kept.
            if (NetworkUtil.isNetworkConnected()) {
                enableRetry();
            }

            scheduleWakeup("conn failed");
        }

    }

    class WakeupEventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The work moves to the thread pool because onWakeup may open the socket and sleep.
            ThreadPool.execute(new Runnable() {

                @Override
                public void run() {
                    // The next alarm is set first, so the cycle continues even if onWakeup fails
                    // or the manager is paused.
                    scheduleWakeup("receive wakeup alarm");
                    if (connection != null) {

                        // Holding the lock keeps onWakeup from running at the same time as start,
                        // stop, restart, pause or resume.
                        lock.lock();
                        try {
                            if (started && !paused) {
                                if (connection != null) {
                                    connection.onWakeup();
                                } else {
                                    Logger.debug(TAG + "$WakeupEventReceiver::onReceive",
                                            "pushConnection null");
                                }
                            }
                        } catch (Throwable e) {
                            Logger.error(TAG, "onWakeup err", e);
                        } finally {
                            lock.unlock();
                        }
                    }
                }
            });
        }
    }

    private void scheduleWakeup(String cause) {
        if (!started) {
            return;
        }
        int next = nextInterval();
        Logger.debug(TAG, "post wakeup alarm, cause:" + cause + ", next interval is " + next);
        // Intervals of 300000 ms or more are shortened by 10000 ms. A 600-second heartbeat gives
        // 590000 ms, and the capped retry delay of 325000 ms gives 315000 ms.
        if (next >= 300000) {
            next -= 10000;
        }
        long triggerAt = SystemClock.elapsedRealtime() + next;
        // set replaces any alarm pending for the same PendingIntent, so only one wakeup is
        // outstanding.
        getAlarmManager().set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, getWakeupIntent());
    }

    private static void cancelAlarm() {
        try {
            getAlarmManager().cancel(getWakeupIntent());
        } catch (Exception e) {
            Logger.error(TAG, "cancel alarm failed", e);
        }
    }

    private static AlarmManager getAlarmManager() {
        if (alarmManager == null) {
            alarmManager = (AlarmManager) PushApplication.appContext
                    .getSystemService(Context.ALARM_SERVICE);
        }
        return alarmManager;
    }

    private static PendingIntent getWakeupIntent() {
        if (wakeupIntent == null) {
            Intent intent = new Intent("com.pelvania.c2u.intent.WAKEUP_EVENT");
            // Request code 0 and the fixed action make every call resolve to the same
            // PendingIntent.
            wakeupIntent = PendingIntent.getBroadcast(PushApplication.appContext, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return wakeupIntent;
    }

    public void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.pelvania.c2u.intent.WAKEUP_EVENT");

        // Registered as not exported, listening for the same action that the alarm intent
        // broadcasts.
        PushApplication.appContext.registerReceiver(wakeupReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    private void unregisterReceiver() {
        try {
            PushApplication.appContext.unregisterReceiver(wakeupReceiver);
        } catch (Exception e) {
            Logger.warn(TAG, "unregister receiver err", e);
        }
    }

    /**
     * Each call in retry mode grows the delay by 13000 ms for up to 25 steps: 13000, 26000, 39000
     * and so on, up to 325000. Outside retry mode the heartbeat seconds are converted to
     * milliseconds.
     */
    private int nextInterval() {
        lock.lock();
        try {
            if (retrying) {
                if (retryCount >= 25) {
                    retryCount = 25;
                } else {
                    retryCount++;
                }
                int delay = retryCount * 13000;
                Logger.debug(TAG, "network or server error , go to retry :" + delay);
                return delay;
            }
            return heartbeatInterval * 1000;
        } finally {
            lock.unlock();
        }
    }

    private void setHeartbeatInterval(int heartbeatInterval) {
        lock.lock();
        try {
            // Persisted and pushed to Tunnel.nextId only when the value changes.
            if (this.heartbeatInterval != heartbeatInterval) {
                PreferenceUtil.setHeartBeatInterval(heartbeatInterval);
                Tunnel.nextId = heartbeatInterval;
                this.heartbeatInterval = heartbeatInterval;
            }
        } finally {
            lock.unlock();
        }
    }

    private void enableRetry() {
        lock.lock();
        try {
            retrying = true;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Called on each heartbeat response, so the next failure starts the retry delays again from
     * 13000 ms.
     */
    private void disableRetry() {
        lock.lock();
        try {
            retrying = false;
            retryCount = 0;
        } finally {
            lock.unlock();
        }
    }
}
