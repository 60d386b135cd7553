/*
 * Bound Android service that gives each binding client a BinderImpl. Through the AidlInterface
 * stub, other apps look up their client id by package name from RegistrationService and drain
 * their cached messages from the shared CacheMessageQueue.
 */
package com.pelvania.c2u.communication;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.service.RegistrationService;

import java.util.ArrayList;
import java.util.List;

public class AfmobiAidlService extends Service {
	public static final String TAG = "AfmobiAidlService";
	@Override
	public IBinder onBind(Intent intent) {
		return new BinderImpl();
	}

	public class BinderImpl extends AidlInterface.Stub{

		@Override
		public List getMessages(String clientId) throws RemoteException {
			return this.pollMessages(clientId);
		}
		
		@Override
		public synchronized String getClientId(String packageName) throws RemoteException {
			String clientId = RegistrationService.getSubscribedPackage(packageName);
			Logger.info(TAG, "Through aidl obtains clientId => "+clientId);
			return clientId;
		}
		
		/**
		 * Delegates to the queue, which also acknowledges and removes each message it returns. A
		 * second call for the same client therefore returns null until new messages arrive.
		 */
		public synchronized ArrayList pollMessages(String clientId) throws RemoteException {
			return CacheMessageQueue.getInstance().pollMessages(clientId);
		}
	}
	
}
