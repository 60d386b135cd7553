/*
 * Background job that downloads the startup configuration once and reports through the service's
 * handler. Success goes through applyConfig, which sends 1. Every failure path sends -1, so the
 * handler can retry or start polling.
 */
package com.selvezo.cpcnet.service;

import android.util.Log;

import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

import org.json.JSONException;

/**
 * 获取启动信息
 * 
 */
class ConfigLoader implements Runnable {
    
    final ConfigService service;
    
    ConfigLoader(ConfigService service) {
        this.service = service;
    }

    @Override
    public void run() {
        int networkType = NetUtils.getNetworkType(service);
        Log.v("verifynet", networkType+"");
        // Only network type 1 fetches; any other type counts as a failure without sending a
        // request.
        if (networkType == 1) {
            try {
                String news = new HttpHelper().fetchString("http://res.apps.example/app/startFigure/index.json");
                if (news != null) {
                    service.applyConfig(news);
                } else {
                    Logger.errorWithTag("ConfigService", "数据为空 重新请求-------------------------------------");
                    service.handler.sendEmptyMessage(-1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.errorWithTag("ConfigService", "异常重新请求-------------------------------------");
                // A JSONException thrown by applyConfig also lands here, so a malformed body is
                // retried like a network error.
                service.handler.sendEmptyMessage(-1);
            }catch (Exception e) {
                e.printStackTrace();
                Logger.errorWithTag("ConfigService", "异常重新请求-------------------------------------");
                service.handler.sendEmptyMessage(-1);
            }
        } else {
            Logger.errorWithTag("ConfigService", "断网重新请求-------------------------------------");
            service.handler.sendEmptyMessage(-1);
        }
    }
}
