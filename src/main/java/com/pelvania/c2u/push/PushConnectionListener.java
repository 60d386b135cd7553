/*
 * Callbacks a push connection uses to report heartbeats, failures, info and delivered messages.
 */
package com.pelvania.c2u.push;

public interface PushConnectionListener {

    void onHeartbeat(int heartbeat);

    void onConnectFailed();

    void onInfo(String msg);

    void onMessage(String from, String to, String msgUUID, byte[] body);
}
