/*
 * Reacts to one system broadcast on the serial pool. It first stamps the shared lastEventTime with
 * System.nanoTime under the receiver's lock. For connectivity changes, boot completion and package
 * replacement it then asks the receiver to schedule a delayed restart carrying that stamp, and a
 * later event overwrites the stamp, so the earlier pending restart does nothing. Losing the data
 * network stops the service at once, with no delay.
 */
package com.pelvania.c2u.receiver;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvania.c2u.service.PushService;
import com.pelvania.c2u.util.Logger;

class SystemEventTask implements Runnable { // Order system event task
    final SystemEventReceiver receiver;

    private final Intent intent; // Given intent event

    SystemEventTask(SystemEventReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        long timestamp;

        SystemEventReceiver.lock.lock();
        try {
            // The stamp is taken for every intent, ignored ones included, so even an unexpected
            // action makes any restart still waiting do nothing.
            timestamp = System.nanoTime();
            SystemEventReceiver.lastEventTime = timestamp;
        } finally {
            SystemEventReceiver.lock.unlock();
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            /*
             * Trying to reconnect to the server whenever a new connection
             * becomes available.
             */
            try {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                String extraInfo = intent.getStringExtra(ConnectivityManager.EXTRA_EXTRA_INFO);
                String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
                NetworkInfo otherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
                Logger.info("SystemEventReceiver", "new network event, cur net:" + networkInfo
                        + ", is failover:" + isFailover + ", is no conn:" + noConnectivity
                        + ", extra info:" + extraInfo + ", reason:" + reason + ", other net:" + otherNetworkInfo);
                // Events that carry other-network info, as during a handover, and MMS network
                // changes are skipped; since the stamp is already updated, skipping also voids a
                // pending restart.
                if (otherNetworkInfo != null || (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE_MMS)) {
                    return; //only restart on data network type change
                }
                // With network info, its connected state decides; without it, the no-connectivity
                // flag does. Example: no extras at all gives noConnectivity false, so a restart is
                // scheduled.
                if (networkInfo != null ? networkInfo.isConnected() : !noConnectivity) {
                    receiver.schedulePush(timestamp, true, "new data network");
                } else {
                    PushService.stopService("data network lost");
                }
            } catch (SecurityException e) {
                // A SecurityException while reading the extras is logged and the event is dropped.
                Logger.debug("SystemEventReceiver", "", e);
            }
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            receiver.schedulePush(timestamp, true, "system bootup");
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            receiver.schedulePush(timestamp, true, "software updated");
        } else if (Intent.ACTION_PACKAGE_DATA_CLEARED.equals(intent.getAction())) {
			/*
			 * received when user clears application data (settings ->
			 * applications -> storage -> my-app -> clear data)
			 */
            Logger.debug("SystemEventReceiver", "data cleared");
        } else {
            Logger.debug("SystemEventReceiver", "unexpected intent:" + intent.getAction());
        }
    }
}
