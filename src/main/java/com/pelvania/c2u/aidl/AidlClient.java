/*
 * Binds to the in-package service found by the action in CacheUtils and talks to it through
 * AidlInterface. AidlConnection fills in that reference on connect and clears it on disconnect.
 * Binding is asynchronous, so a call made before the connection arrives returns null and starts a
 * bind. Later calls look up the app id cached under the package name and pass it to the service.
 * One shared instance comes from getInstance.
 */
package com.pelvania.c2u.aidl;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.pelvania.c2u.CacheUtils;
import com.pelvania.c2u.communication.AidlInterface;

import java.util.List;

public class AidlClient {

    private final static String TAG = "OAidlService";

    /**
     * Written by AidlConnection in the binder callbacks; null means not connected.
     */
    public AidlInterface remoteService = null;

    /**
     * The same connection object is reused for every bindService call.
     */
    private ServiceConnection connection = new AidlConnection(this);
    private static AidlClient instance = null;

    /**
     * Returns remoteService as it stands at call time, which is null on a first bind because
     * onServiceConnected runs later. A non-null appId is cached under this app's package name for
     * getData and getMessages.
     */
    public AidlInterface bind(Context context,String appId) {
        Intent service = new Intent(CacheUtils.AIDL_SERVICE_ACTION).setPackage(context.getPackageName());
        context.bindService(service, connection,
                Context.BIND_AUTO_CREATE);
        if (appId != null) {
            CacheUtils.putCache(context, context.getPackageName(), appId);
        }
        Log.e(TAG, "bind aidlService");
        return remoteService;
    }

    /**
     * Lazily creates the shared instance on the first call.
     */
    public static AidlClient getInstance() {
        if (instance == null) {
            instance = new AidlClient();
        }
        return instance;
    }


    /**
     * 获取ClientId
     */
    public String getData(Context context) throws RemoteException {
        if (remoteService != null) {
            // Reads the app id stored by bind, or an empty string if bind was never given one.
            String appId = CacheUtils.getCache(context, CacheUtils.getAppPackage(context));
            return remoteService.getClientId(appId);
        } else {
            // When not connected, a bind is started and null is returned; the data is available on
            // a later call once the connection is made.
            Intent service = new Intent(CacheUtils.AIDL_SERVICE_ACTION).setPackage(context.getPackageName());
            context.bindService(service, connection, Context.BIND_AUTO_CREATE);
            return null;
        }
    }

    /**
     * 获取消息列表
     */
    public List<byte[]> getMessages(Context context) throws RemoteException {
        if (remoteService != null) {
            Log.d(TAG, "getMessage(context) myService->" + remoteService);
            String appId = CacheUtils.getCache(context,
                    CacheUtils.getAppPackage(context));
            List MessageBody = remoteService.getMessages(appId);
            Log.d(TAG, "getMessage(context) MessageBody->" + MessageBody +
                    "-<appID>->" + appId);
            return MessageBody;
        } else {
            Log.d(TAG, "myService=null bind aidlAddressServiceConnection = " +
                    connection);
            Intent service = new Intent(CacheUtils.AIDL_SERVICE_ACTION).setPackage(context.getPackageName());
            context.bindService(service, connection,
                    Context.BIND_AUTO_CREATE);
            return null;
        }
    }

}
