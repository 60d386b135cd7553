/*
 * Keeps one push connection alive over the shared Tunnel. start opens the socket and launches a
 * ListenThread, which loops reading MessageBean packets and passes each one to handlePacket. Push
 * messages are checked against a message status table for repeats, cached, delivered to the
 * PushConnectionListener and acknowledged. Heartbeat responses report a retry-policy value to the
 * listener, and other packets go back out through MessageSender. The public lifecycle methods
 * synchronize on the connection, while the listen thread keeps its running, paused and waiting
 * flags under its own monitor and is woken by interrupt.
 */
package com.pelvania.c2u.push;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.pelvania.c2u.communication.CacheMessageQueue;
import com.pelvania.c2u.communication.cache.CachedMessage;
import com.pelvania.c2u.exception.ClientException;
import com.pelvania.c2u.message.MessageBean;
import com.pelvania.c2u.message.Protocol.Credentials;
import com.pelvania.c2u.message.Protocol.MessageType;
import com.pelvania.c2u.message.Protocol.Request;
import com.pelvania.c2u.message.Protocol.RetryPolicy;
import com.pelvania.c2u.net.Tunnel;
import com.pelvania.c2u.receiver.ParametersSyncReceiver;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.MessageStatusDbAdapter;
import com.pelvania.c2u.util.NetworkUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class PushConnection {

    public static final String TAG = "PushConnection";

    private Tunnel socket;

    private MessageSender messageSender;

    private PushConnectionListener listener;

    private ListenThread listenThread;

    /**
     * Passed to every socket open and reconnect call; set after a failed heartbeat or read, and
     * cleared only by a successful open in start.
     */
    private boolean reconnectPending = false;
    
    /**
     * Static, so it counts push messages across all connections; it is used only in a log line.
     */
    private static int messageCount = 0;

    public PushConnection() {
        socket = Tunnel.getInstance();
        messageSender = new MessageSender();
    }

    /**
     * Starts a fresh listen thread even when the open fails. In that case resetConnection has
     * already closed the socket and called onConnectFailed, so the listener must be set before
     * start. The new thread then sees the closed socket and sleeps until it is woken.
     */
    public synchronized void start() {
        Logger.debug(TAG, "start push connection");

        try {
            socket.open(reconnectPending);
            reconnectPending = false;
        } catch (Throwable e) {
            Logger.error(TAG, "", e);
            resetConnection();
        }
        startListenThread();
    }

    /**
     * Stop the connection.
     */
    public synchronized void stop() {
        Logger.debug(TAG, "stop push connection");
        // The thread is shut down before the socket closes, so the read error caused by closing
        // reaches a thread that is no longer running, and no reconnect follows.
        stopListenThread();
        socket.close();
    }

    /**
     * Pause the connection.
     */
    public synchronized void pause() {
        // listenThread is null before the first start and after stop, and then this does nothing.
        if (listenThread != null) {
            listenThread.pause();
        }
    }

    /**
     * Resume the connection. It assumes the connection has been paused.
     */
    public synchronized void resume() {
        Logger.debug("PushConnection::onResume", "ListenThread:" + listenThread);
        if (listenThread != null) {
            listenThread.resumeListening();
        }
    }

    /**
     * Wake up the connection. If the socket is connected, a heartbeat is sent and the socket is
     * reopened when that fails. If not connected, the socket is opened. Then the listen thread is
     * resumed, or started again if it has ended.
     */
    public synchronized void onWakeup() {
        Logger.debug(TAG, "on wakeup");
        try {
            if (socket.isConnected()) {
                try {
                    // Listening is paused while the heartbeat is written, and it is resumed only
                    // if the write succeeds.
                    pause();
                    Logger.debug(TAG, "try hb");
                    messageSender.sendHeartbeat();
                    resume();
                } catch (IOException e) {
                    Logger.info(TAG, "hb failed", e);
                    // Marks the next open as a reconnect.
                    reconnectPending = true;
                    socket.close();

                    try {
                        // The short sleep lets the paused listen thread loop back into its wait,
                        // where it sets waiting, before that flag is checked below.
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                    }
                    // A waiting thread can simply be resumed on the reopened socket. Otherwise it
                    // is replaced by stop and a full start.
                    if (listenThread.isWaiting()) {
                        socket.open(reconnectPending);
                        resume();
                    } else {
                        stop();
                        start();
                    }
                }

            } else {
                // When not connected, the socket is opened. A new thread starts if there is none
                // or if the last one ended, which happens when its network check fails; otherwise
                // the existing thread resumes.
                socket.open(reconnectPending);
                if (listenThread == null || !listenThread.isAlive()) {
                    startListenThread();
                } else {
                    resume();
                }
            }
        } catch (Throwable e) {
            // Any failure here, including the reopen inside the heartbeat handler, closes the
            // socket, pauses listening and reports onConnectFailed.
            Logger.error(TAG, "error in wakeup", e);
            resetConnection();
        }

    }

    private void startListenThread() {
        // Any existing thread is shut down and dropped first, so listenThread is null at the check
        // below and a new thread always starts.
        stopListenThread();

        if (listenThread == null) {
            listenThread = new ListenThread();
            listenThread.start();
        }
    }

    private void stopListenThread() {
        if (listenThread != null) {
            listenThread.shutdown();
            listenThread = null;
        }
    }


    /**
     * Runs on the listen thread for each packet read, and a null packet is ignored. Only a packet
     * with label 0 and type MESSAGE is treated as a push message.
     */
    private void handlePacket(MessageBean msg) {
    	
        if (msg == null) {
            return;
        }
        if (msg.label == 0 && msg.type.equals(MessageType.MESSAGE)) {
        	
            Request appMsg = (Request) msg.body;
            Logger.debug(TAG, "readed msg is push message ![" + appMsg.getBody().toByteArray().length + "]" + " number :"+(messageCount++));
            String strTo = appMsg.getPath();

            String to;
            String from;
            
            int losHandlerIndex = strTo.indexOf("@");
            
            // the part before "@" has the form "<to>.<from>"
            String[] strSplit = strTo.substring(0, losHandlerIndex == -1 ? 1 : losHandlerIndex).split("\\.");
            // For the path alpha.beta@x, the prefix alpha.beta splits into to = alpha and from =
            // beta. Without an "@" only the first character is split, which never gives two parts,
            // so to and from become null, as they do for alpha.beta.gamma@x.
            if (strSplit.length != 2) {
                Logger.debug(TAG, "Readed Message [TO] is Error Format!");
                from = to = null;
            } else {
                to = strSplit[0];
                from = strSplit[1];
            }
            
            if (Logger.enabled) {
                try {
                    Logger.debug(TAG, "app msg:" + appMsg.getBody().toString("UTF-8") + " to " + to + "@"
                            + from);
                } catch (UnsupportedEncodingException e) {
                }
            }
            String msgUUID = appMsg.getName();
            // The acknowledgement carries the message name as its credentials name, marked active,
            // with to as the secret when the path parsed.
            Credentials.Builder credentialsBuilder = Credentials.newBuilder().setName(appMsg.getName()).setActive(true);
            if (to != null) {
                credentialsBuilder.setSecret(to);
            }
            Credentials credentials = credentialsBuilder.build();
            
            // The ACK label is taken from the shared MessageSender counter, which advances here
            // even if the write later fails.
            MessageBean ackMsg = new MessageBean(MessageSender.msgIdCounter++,
                    MessageType.ACKNOWLEDGEMENT, credentials);
            
            MessageStatusDbAdapter queryMsg = MessageStatusDbAdapter.getInstance();
            queryMsg.open();
            Cursor curDb = null;
            try {
            try {
                // If the query throws, curDb stays null and the message is handled as new.
                curDb = queryMsg.queryMessage(msgUUID);
            } catch (SQLiteException se) {
                Logger.error(TAG, "query message status failed", se);
            
            }
            
            CachedMessage cachedMessage = new CachedMessage(msgUUID, from, to, appMsg
                    .getBody().toByteArray(), System.currentTimeMillis());
            // Every push message is enqueued to the cache, whether it is new or a repeat.
            CacheMessageQueue.getInstance().enqueue(cachedMessage);
            
            // With no status row this is a first delivery: the row is inserted with the message
            // timestamp, the body goes to the listener, and the status is reset. For a repeat, the
            // listener is called again only when msg_status is 1; otherwise the message is only
            // acknowledged.
            if (curDb == null || !curDb.moveToFirst()) {
                queryMsg.insertMessage(msgUUID, appMsg.getTimestamp());
                listener.onMessage(from, to, msgUUID, appMsg.getBody().toByteArray());
                queryMsg.resetMessageStatus(msgUUID);
                Logger.debug(TAG, "New Message!"+msgUUID);
                
            } else {
                int Status = curDb.getInt(curDb.getColumnIndex("msg_status"));
                Logger.debug(TAG, "Repeat Message!"+msgUUID);
                if (Status == 1) {
                    Logger.debug(TAG, "Repeat Message and send to 3rd error,resend!");
                    listener.onMessage(from, to, msgUUID, appMsg.getBody().toByteArray());
                }
            }
            } finally {
                // The cursor and the adapter opened above are closed even if delivery throws.
                if (curDb != null) {
                    curDb.close();
                }
                queryMsg.close();
            }

            
            ParametersSyncReceiver.sendSyncBroadcast();
            
            Logger.info(TAG, "First send ACK for msg id :[" + msgUUID + "]");
            try {
                // The ACK is sent for new and repeated messages alike. On success its label is
                // mapped to the message UUID in MessageSender.sentMessages; a failed write is only
                // logged.
                socket.write(ackMsg.toBytes());
                MessageSender.sentMessages.put(ackMsg.label+"", msgUUID);
            } catch (IOException e) {
                Logger.debug(TAG, "error! sended message [" + msgUUID + "] ", e);
            }
        } else if (msg.type.equals(MessageType.HEARTBEAT_RESPONSE)) {
            Logger.debug(TAG, "readed msg is heartbeat response !");
            // The response body is a RetryPolicy whose attempts value goes to the listener, and
            // PushManager uses it as the heartbeat interval in seconds.
            RetryPolicy retryPolicy = (RetryPolicy) msg.body;
            listener.onHeartbeat(retryPolicy.getAttempts());
        } else {
            try {
                // Any other packet is passed to MessageSender.send, and a ClientException puts the
                // connection into the failed state through resetConnection.
                messageSender.send(msg);
            } catch (ClientException e) {
                Logger.info(TAG, "Service busy! enter retry mode!");
                resetConnection();
            }
        }
    }

    public void setListener(PushConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the socket and pauses the listen thread so its read loop stops reconnecting. It then
     * reports onConnectFailed, which in PushManager may turn on retry timing and schedules the
     * next wakeup. Both the lifecycle methods and the listen thread call it.
     */
    private void resetConnection() {
        socket.close();
        pause();
        listener.onConnectFailed();
    }

    class ListenThread extends Thread {
        private boolean running = true;

        private boolean paused = false;

        /**
         * Set only when the thread enters its sleep while paused, and cleared by every pause,
         * resume and shutdown, so onWakeup can tell whether the thread has reached the wait since
         * the last pause.
         */
        private boolean waiting = false;

        @Override
        public void run() {
        	try{
            // The loop ends on shutdown or as soon as the network check fails; onWakeup later
            // starts a new thread if this one is no longer alive.
            while (isRunning() && NetworkUtil.isNetworkConnected()) {
                Logger.debug("PushConnection::run", "in while loop");
                if (isPaused() || !socket.isConnected()) {
                    try {
                        Logger.debug(TAG, "ListenThread paused.");
                        if (isPaused()) {
                            waiting = true;
                        }
                        // Sleeps until pause, resumeListening or shutdown interrupts it, or until
                        // the fixed sleep runs out, then rechecks the loop conditions.
                        Thread.sleep(830000L);
                    } catch (InterruptedException e) {
                        Logger.debug(TAG, "ListenThread recovered");
                    }
                } else {
                    try {
                        Logger.debug(TAG, "ListenThread read msg !");
                        MessageBean msg = socket.read();
                        handlePacket(msg);
                    } catch(Exception e){
                    	
                    	try {
                    	    Logger.debug("PushConnection$ListenThread::run", "",e);
                            // Read errors while paused or shut down follow a close or interrupt
                            // and are ignored. Otherwise the socket is reconnected in place and
                            // the loop reads again.
                            if (isRunning() && !isPaused()) {
                                Logger.info(TAG, "Exception when readMsg, try reOpen",e);
                                reconnectPending = true;
                                socket.reconnect(reconnectPending);
                                
                            }
                        } catch (Throwable e1) {
                            Logger.info(TAG, "ListenThread IOException reOpen failed. ",e1);
                            // If reconnecting fails, the connection is reset, which pauses this
                            // thread so it waits for the next wakeup.
                            if (isRunning() && !isPaused()) {
                                resetConnection();
                            }
                        }
                    	
                    }
                }
            }
            Logger.debug(TAG, "End ListenThread run.");
        	}catch(Throwable e){
        		Logger.debug("ListenThread:run ", "occur exception",e);
        	}
        }

        /**
         * Each state change interrupts the thread to cut its sleep short, so it sees the new flags
         * at once.
         */
        public synchronized void pause() {
            paused = true;
            waiting = false;
            interrupt();
        }

        public synchronized void resumeListening() {
            paused = false;
            waiting = false;
            interrupt();
        }

        public synchronized void shutdown() {
            Logger.debug(TAG, "Stop ListenThread.");
            running = false;
            paused = false;
            waiting = false;
            interrupt();
        }

        private synchronized boolean isRunning() {
            return running;
        }

        private synchronized boolean isPaused() {
            return paused;
        }

        private synchronized boolean isWaiting() {
            return waiting;
        }
    }
}
