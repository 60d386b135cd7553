/*
 * Android service that owns one static PushManager connection and drives it from intents. The
 * static start, restart, stop, pause and resume helpers build an explicit intent with an action
 * and a cause extra. onStartCommand and onStart queue each intent on the thread pool, where
 * processCommand maps the action onto the connection. All helpers except stop first pass
 * canStartService, which needs registered or subscribed apps and a held local server socket that
 * lets only one process run the service. stoppedManually records a stop without a cause, so the
 * next start restarts the connection and announces that push is on.
 */
package com.pelvania.c2u.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.os.IBinder;
import android.util.Log;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.push.PushManager;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.NetworkUtil;
import com.pelvania.c2u.util.ThreadPool;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The main push service.
 */
public class PushService extends Service {

	private static final String TAG = "PushService";

	/**
	 * Set when the push service was stopped manually.
	 */
	public static boolean stoppedManually = false;

	/**
	 * The internal connection
	 */
	static PushManager connection = new PushManager();

	/**
	 * Guards that only one PushService instance is started.
	 */
	private static LocalServerSocket singleInstanceSocket = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; callers reach the service only through start intents.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// On destroy, a PushStartTask built with this instance is queued on the thread pool.
		ThreadPool.execute(new PushStartTask(this));

	}

	@Override
	public void onStart(Intent i, int startId) {
		dispatchCommand(this, i);
	}

	@Override
	public int onStartCommand(Intent i, int flags, int startId) {
		dispatchCommand(this, i);
		// START_STICKY asks the system to recreate the service after it is killed, and it may then
		// deliver a null intent, which processCommand handles as a start.
		return START_STICKY;
	}

	private void dispatchCommand(Service s, Intent i) {
		// Each intent is queued as a PushCommandTask holding this service and the intent.
		ThreadPool.execute(new PushCommandTask(this, s, i));
	}

	final void processCommand(Service s, Intent i) {
		Logger.debug(TAG, "PushService called with intent " + i + ", cause:" + (i == null ? "" : i.getStringExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE")));

		/**
		 * A null intent is handled like a start command.
		 */
		if (i == null || "com.pelvania.c2u.intent.START_PUSH_SERVICE".equals(i.getAction())) {
			// start the connection if the network is up
			if(! NetworkUtil.isNetworkConnected()) {
				// With no network a start does nothing; the next connectivity event in
				// SystemEventTask schedules a restart.
				Logger.debug(TAG, "no data network, ignore start service command");
				// we're waiting for the network -- SystemEventReceiver
				return;
			}

			// After a manual stop, a start does a full restart, tells listeners push is on, and
			// clears the flag.
			if (stoppedManually) {
				Logger.debug(TAG, "[xt]push restart");
				connection.restart();
				RegistrationService.broadcastPushState(true);
				stoppedManually = false;
			} else {
				connection.start();
			}
		} else if ("com.pelvania.c2u.intent.RESTART_PUSH_SERVICE".equals(i.getAction())) {
			connection.restart();
		} else if ("com.pelvania.c2u.intent.PAUSE_PUSH_SERVICE".equals(i.getAction())) {
			connection.pause();
		} else if ("com.pelvania.c2u.intent.RESUME_PUSH_SERVICE".equals(i.getAction())) {
			connection.resume();
		} else if ("com.pelvania.c2u.intent.STOP_PUSH_SERVICE".equals(i.getAction())) {
			connection.stop();
			// Only a stop without a cause extra counts as manual. stopService always adds a cause,
			// so its stops leave stoppedManually unchanged and send no state broadcast.
			if(!i.hasExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE")) {
				stoppedManually = true;
				RegistrationService.broadcastPushState(false);
			}
		} else {
			Logger.debug(TAG, "go to stop Service!");
			// Any other action, including an intent with no action, stops the service itself.
			s.stopSelf();
		}
	}

	public static void restartService(String cause) {
		Intent intent = new Intent();
		intent.setAction("com.pelvania.c2u.intent.RESTART_PUSH_SERVICE");
		intent.putExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(PushApplication.appContext, PushService.class);
		if(canStartService()) {
			PushApplication.appContext.startService(intent);
		}
	}

	public static void stopService(String cause) {
		Logger.info(TAG, "intent Stop Service !" + cause);
		Intent intentStop = new Intent();
		intentStop.setAction("com.pelvania.c2u.intent.STOP_PUSH_SERVICE");
		intentStop.putExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE", cause);
		intentStop.setClass(PushApplication.appContext, PushService.class);
		// Unlike the other helpers, stop skips canStartService, so it is sent even when there are
		// no registrations.
		PushApplication.appContext.startService(intentStop);
	}

	public static void startService(String cause) {
		Intent intentStart = new Intent();
		intentStart.setAction("com.pelvania.c2u.intent.START_PUSH_SERVICE");
		intentStart.putExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE", cause);
		intentStart.setClass(PushApplication.appContext, PushService.class);
		if(canStartService()) {
			PushApplication.appContext.startService(intentStart);
		}
	}

	public static void resumeService(String cause) {
		Log.d("xr","PushService.resumePushService()");
		Intent intent = new Intent();
		intent.setAction("com.pelvania.c2u.intent.RESUME_PUSH_SERVICE");
		intent.putExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(PushApplication.appContext, PushService.class);

		// Resume checks the app counts itself, and canStartService then checks them again together
		// with the socket.
		if (RegistrationService.subscribedApps.size() > 0
				|| RegistrationService.registeredApps.size() > 0) {

			if (canStartService()) {
				PushApplication.appContext.startService(intent);
			}

		} else {
			Logger.debug(TAG, "Now no one bind!");
		}
	}

	public static void pauseService(String cause) {
		Intent intent = new Intent();
		intent.setAction("com.pelvania.c2u.intent.PAUSE_PUSH_SERVICE");
		intent.putExtra("com.pelvania.c2u.data.PUSH_SERVICE_CAUSE", cause);
		intent.setClass(PushApplication.appContext, PushService.class);
		if(canStartService()) {
			PushApplication.appContext.startService(intent);
		}
	}

	/**
	 * Check can start Service or not at current time of state
	 */
	private static boolean canStartService() {
		// The socket is created once and kept for the life of the process. Binding the abstract
		// local name throws IOException when another process already holds it, and the field then
		// stays null, so this process cannot start the service.
		if(singleInstanceSocket == null) {
			try {
				singleInstanceSocket = new LocalServerSocket("com.pelvania.c2u.single.local.server");
				Logger.debug(TAG, "get The LocalServerSocket");
			} catch(IOException e) {
				Logger.debug(TAG, "Push Service might already has been started in other application." + e);
			}

		}

		// Example: hasRegistrations true, one subscribed app and the socket held gives true; with
		// hasRegistrations false the result is false whatever the maps hold.
		if (! RegistrationService.hasRegistrations) {
			Logger.debug(TAG, "Now no one bind!");
		} else if ((RegistrationService.subscribedApps.size() > 0
				|| RegistrationService.registeredApps.size() > 0)
				&& singleInstanceSocket != null) {
			return true;
		}
		return false;
	}

	/**
	 * Calls Service.startForeground and stopForeground through reflection and falls back to
	 * setForeground plus a separately posted notification when they are absent; init looks the
	 * methods up once per helper.
	 */
	private static final class ForegroundHelper {
		private static final Class<?>[] SET_FOREGROUND_SIGNATURE =
				new Class[] { boolean.class };
		private static final Class<?>[] START_FOREGROUND_SIGNATURE =
				new Class[] { int.class, Notification.class };
		private static final Class<?>[] STOP_FOREGROUND_SIGNATURE =
				new Class[] { boolean.class };

		private Service service;
		private NotificationManager notificationManager;
		private Method setForegroundMethod;
		private Method startForegroundMethod;
		private Method stopForegroundMethod;
		private Object[] setForegroundArgs = new Object[1];
		private Object[] startForegroundArgs = new Object[2];
		private Object[] stopForegroundArgs = new Object[1];

		public ForegroundHelper(Context context, Service s) {
			service=s;
			init(service.getApplicationContext());
		}

		void invokeMethod(Method method, Object[] args) {
			try {
				// Invocation failures are logged and not rethrown.
				method.invoke(service, args);
			} catch (InvocationTargetException e) {
				Log.w("ApiDemos", "Unable to invoke method", e);
			} catch (IllegalAccessException e) {
				Log.w("ApiDemos", "Unable to invoke method", e);
			}
		}

		/**
		 * This is a wrapper around the new startForeground method, using the older
		 * APIs if it is not available.
		 */
		void startForeground(int id, Notification notification) {
			if (startForegroundMethod != null) {
				startForegroundArgs[0] = Integer.valueOf(id);
				startForegroundArgs[1] = notification;
				invokeMethod(startForegroundMethod, startForegroundArgs);
			} else {
				// Fall back on the old API.
				setForegroundArgs[0] = Boolean.TRUE;
				invokeMethod(setForegroundMethod, setForegroundArgs);
				// setForeground takes no notification, so the fallback posts it through the
				// NotificationManager itself.
				notificationManager.notify(id, notification);
			}
		}

		/**
		 * This is a wrapper around the new stopForeground method, using the older
		 * APIs if it is not available.
		 */
		void stopForeground(int id) {
			if (stopForegroundMethod != null) {
				stopForegroundArgs[0] = Boolean.TRUE;
				invokeMethod(stopForegroundMethod, stopForegroundArgs);
			} else {
				// Fall back on the old API.
				notificationManager.cancel(id);
				setForegroundArgs[0] = Boolean.FALSE;
				invokeMethod(setForegroundMethod, setForegroundArgs);
			}
		}

		public void init(Context context) {
			notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
			try {
				startForegroundMethod = Service.class.getMethod("startForeground", START_FOREGROUND_SIGNATURE);
				stopForegroundMethod = Service.class.getMethod("stopForeground", STOP_FOREGROUND_SIGNATURE);
				// Returning here leaves setForegroundMethod null, which only the fallback branches
				// read.
				return;
			} catch (NoSuchMethodException e) {
				// Running on an older platform.
				startForegroundMethod = stopForegroundMethod = null;
			}
			try {
				setForegroundMethod = Service.class.getMethod("setForeground", SET_FOREGROUND_SIGNATURE);
			} catch (NoSuchMethodException e) {
				// Having neither method is treated as fatal for the helper.
				throw new IllegalStateException("OS doesn't have Service.startForeground OR Service.setForeground!");
			}
		}

		private static final void showForeground(Context context, Service s) {
			new ForegroundHelper(context, s).startForeground(1666, new Notification(0, "", System.currentTimeMillis()));
		}
	}
}
