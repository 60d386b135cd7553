/*
 * Runnable that starts PushService's shared static connection on whichever thread runs it.
 */
package com.pelvania.c2u.service;

class PushStartTask implements Runnable {
    final PushService pushService;

    PushStartTask(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void run() {
        PushService.connection.start();
    }
}
