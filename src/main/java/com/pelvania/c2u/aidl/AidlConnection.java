/*
 * ServiceConnection that writes the binder proxy into its AidlClient's remoteService on connect
 * and clears it on disconnect, which is how AidlClient tells whether it can call the service.
 */
package com.pelvania.c2u.aidl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelvania.c2u.communication.AidlInterface;

class AidlConnection implements ServiceConnection {

    final AidlClient client;

    AidlConnection(AidlClient client) {
        this.client = client;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.remoteService = null;
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        // asInterface wraps the raw binder in the AIDL interface type.
        this.client.remoteService = AidlInterface.Stub.asInterface(service);
    }

}
