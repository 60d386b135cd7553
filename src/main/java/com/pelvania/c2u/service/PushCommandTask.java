/*
 * Runnable that lets a command intent be processed on another thread. run() hands the host service
 * and intent to PushService.processCommand and logs anything thrown at debug level.
 */
package com.pelvania.c2u.service;

import android.app.Service;
import android.content.Intent;

import com.pelvania.c2u.util.Logger;

class PushCommandTask implements Runnable {
    final PushService pushService;
    private final Service hostService;
    private final Intent commandIntent;

    PushCommandTask(PushService pushService, Service hostService, Intent commandIntent) {
        this.pushService = pushService;
        this.hostService = hostService;
        this.commandIntent = commandIntent;
    }

    @Override
    public void run() {
        try {
            pushService.processCommand(hostService, commandIntent);
        } catch (Throwable exception) {
            Logger.debug("PushService", "[jdoe]onHandleCommand error", exception);
        }
    }
}
