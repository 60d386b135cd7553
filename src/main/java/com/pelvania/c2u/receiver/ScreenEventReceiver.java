/*
 * Hands screen on and off broadcasts to a serial worker, which starts the push service and then
 * disables this receiver component in the package manager, so later screen events no longer reach
 * it; DONT_KILL_APP keeps the running process alive while the component is switched off.
 */
package com.pelvania.c2u.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.util.ThreadPool;

public class ScreenEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ThreadPool.executeSerial(new ScreenEventTask(this, intent));
    }

    final void disableReceiver() {
        ComponentName component = new ComponentName(PushApplication.appContext,
                ScreenEventReceiver.class);
        PushApplication.appContext.getPackageManager().setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

}
