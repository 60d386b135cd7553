/*
 * Receives the loader's outcome on the handler's thread. A 1 stops the service; a -1 retries up to
 * three times and then switches to polling.
 */
package com.selvezo.cpcnet.service;

import android.os.Handler;
import android.os.Message;

class ConfigHandler extends Handler {
    final ConfigService service;
    
    ConfigHandler(ConfigService service) {
        super();
        this.service = service;
    }
    
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1: // 成功
            service.stopSelf();
            break;
        case -1:
            // The post-increment compares the old count: failures at counts 0, 1 and 2 retry, and
            // the one at 3 starts polling.
            if (service.retryCount++ < 3) {
                service.fetchConfig();
            } else {
                service.schedulePolling();
            }
            break;
        default:
            break;
        }
    }
    
}
