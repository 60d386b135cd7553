/*
 * Runs push-channel work off the main thread. startReceiver takes a process-wide wake lock and
 * starts the receiver service named in it, passing along the same intent. onHandleIntent routes
 * that intent by its action: registration results go to the three callbacks, and a message notice
 * pulls every pending payload from AidlClient and hands each to onMessage. Every handled intent
 * releases the lock once.
 */
package com.selvezo.cpcnet.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.pelvania.c2u.aidl.AidlClient;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public abstract class C2DBaseReceiver extends IntentService {
  private static final String TAG = "C2DBaseReceiver";
  public static final String PREF_CID = "cid";
  private static final String WAKE_LOCK_TAG = "C2D_LIB";
  private String registrationAction = null;
  private String messageAction = null;
  private Context appContext = null;
  /**
   * Static so the lock acquired in startReceiver is the same one released in onHandleIntent; it is
   * created once and then reused.
   */
  private static PowerManager.WakeLock wakeLock;
  
  public C2DBaseReceiver() {
    super("appId");
  }
  
  public abstract void onError(Context context, String error);
  
  public abstract void onRegistered(Context context, String registrationId)
    throws IOException;
  
  public abstract void onUnregistered(Context context, boolean unregistered);
  
  protected abstract void onMessage(Context context, byte[] message);
  
  protected void onHandleIntent(Intent intent) {
    this.appContext = getApplicationContext();
    this.registrationAction = (this.appContext.getPackageName() + ".REGISTRATION");
    this.messageAction = (this.appContext.getPackageName() + ".MESSAGE");
    try
    {
      // Both actions come from the package name, e.g. package "a.b" accepts "a.b.REGISTRATION" and
      // "a.b.MESSAGE". Any other action does nothing except release the lock.
      if (this.registrationAction.equals(intent.getAction())) {
        handleRegistration(this.appContext, intent);
      } else if (this.messageAction.equals(intent.getAction())) {
        fetchMessages(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();
	} finally {
      // Runs after every outcome, including exceptions swallowed above, so each acquire in
      // startReceiver is matched.
      wakeLock.release();
    }
  }
  
  private void handleRegistration(Context context, Intent intent) {
    // An error extra takes priority over the unregistered flag. Only the exact value "1" counts as
    // unregistering, so onUnregistered always receives true.
    String error = intent.getStringExtra("error");
    String unregistered = intent.getStringExtra("unregistered");
    /** * registration error */
    if (error != null) {
      onError(context, error);
    }else if ((unregistered != null) && (unregistered.equals("1"))) { /** * unregister */
      onUnregistered(context, unregistered.equals("1"));
    } else {
      try {
        // The id comes from the bound client, not the intent. onRegistered runs before the save,
        // so an IOException from it skips the save. The id is stored in the private preferences
        // file "cid" under key "cid", and commit writes it synchronously.
        String cid = AidlClient.getInstance().getData(context);
        onRegistered(context, cid);
        Log.d(TAG, cid);
        getSharedPreferences(PREF_CID, Context.MODE_PRIVATE).edit().putString(PREF_CID, cid).commit();
      } catch (RemoteException remoteException) {
        Log.e(TAG, remoteException.toString());
      } catch (IOException e) {
        Log.e(TAG, e.toString());
      }
    }
  }
  
  private void fetchMessages(Intent intent) {
    List list = null;
    Log.d(TAG, "msgId is :" + intent.getStringExtra("msgId"));
    try {
      // A RemoteException leaves list null, so nothing is delivered for this notice. msgId is only
      // logged.
      list = AidlClient.getInstance().getMessages(this.appContext);
      Log.d(TAG, "message list count:" + list.size());
    } catch (RemoteException e) {
      Log.e(TAG, "getArrayList error =>" + e.toString());
    }
    if (list != null) {
      byte[] message;
      // The update clause calls onMessage after the body assigns message, so each element is
      // delivered once, in list order. With two arrays, next() yields the first, onMessage gets
      // it, and then the same happens for the second.
      for (Iterator iterator = list.iterator(); iterator.hasNext(); 
    		  onMessage(appContext, message))
        message = (byte[]) iterator.next();
    }
  }

  public static void startReceiver(Context context, Intent intent) {
    if (wakeLock == null)
      wakeLock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE))
        .newWakeLock(1, WAKE_LOCK_TAG);
    wakeLock.acquire();
    intent.setClassName(context, "com.selvezo.cpcnet.push.CCTVPushReceiver");
    context.startService(intent);
  }
}
