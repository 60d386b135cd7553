/*
 * Unbound service that loads startup configuration into static model objects and stops itself once
 * a load succeeds. Each start runs ConfigLoader on a new thread, and its result reaches
 * ConfigHandler, which retries or hands over to a timer that keeps polling the same address. A
 * success from either path calls applyConfig, whose message stops the service, and onDestroy then
 * cancels the timer. Polling therefore ends after the first good response.
 */
package com.selvezo.cpcnet.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.selvezo.model.Account;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Category;
import com.selvezo.model.Contact;
import com.selvezo.model.Option;
import com.selvezo.model.Preference;
import com.selvezo.model.Setting;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class ConfigService extends Service {
    private static final String TAG = "ConfigService";
    /**
     * Created along with the service, so its messages are handled on the thread that creates the
     * service.
     */
    Handler handler = new ConfigHandler(this);
    private Timer timer;
    /**
     * Counts failed loads for the handler; only the handler increments it.
     */
    int retryCount;
    
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Every start command begins a new load, even while another is still running.
        fetchConfig();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Logger.errorWithTag(TAG, "服务停止-------------------------------------");
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
    
    final void fetchConfig() {
        new Thread(new ConfigLoader(this)).start();
    }
    
    final void schedulePolling() {
        // Cancelling first keeps at most one polling timer. The first check runs after 10 s, then
        // every 60 s.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new PeriodicCheckTask(), 10*1000, 60*1000);
    }
    
    final void applyConfig(String startfigure) throws JSONException {
        
        // The globals are replaced with empty objects before parsing, so nothing from an earlier
        // load remains; parseHomeData then fills them.
        Account.current = new Account();
        Category.all=new ArrayList<Category>();
        Setting.current=new Setting();
        Preference.current=new Preference();
        Bundle2.current=new Bundle2();
        Option.current=new Option();
        Contact.all=new ArrayList<Contact>();
        
        ResponseParser.parseHomeData(startfigure, Account.current, null,
                Category.all, Setting.current, Preference.current,
                Bundle2.current, Option.current, Contact.all);
        
        handler.sendEmptyMessage(1);
    }
    
    class PeriodicCheckTask extends TimerTask {

        @Override
        public void run() {
            int networkType = NetUtils.getNetworkType(ConfigService.this);
            Log.v("verifynet", networkType+"");
            if (networkType == 1) {
                try {
                    String news = new HttpHelper().fetchString("http://res.apps.example/app/startFigure/index.json");
                    if (news != null) {
                        applyConfig(news);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.errorWithTag(TAG, "异常重新请求-------------------------------------");
                }
            }
        }
    }
}
