/*
 * Application subclass that, when the process starts, records the context in a static field and
 * resumes the push service, and that shuts down the shared thread pool on terminate. start() has
 * to run before any code that reads appContext.
 */
package com.pelvania.c2u;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.pelvania.c2u.service.PushService;
import com.pelvania.c2u.util.ThreadPool;

/**
 * 推送SDK入口类，负责启动及关闭推送SDK
 *
 */
public class PushApplication extends Application {

    public static final String TAG = "PushEngine";
    public static Context appContext;  //集成应用的CONTEXT，通过该参数传递服务及SDK需要的信息

    @Override
    public void onCreate() {
        super.onCreate();
        start(this);
    }

    /**
     * 标识推送SDK开始执行，开启推送业务
     *
     * @param context 集成应用的CONTEXT，通过该参数传递服务及SDK需要的信息
     */
    public static void start(Context context) {
        Log.d("xr", "PushEngine.StartEngine()");
        // Set before resumeService is called, so appContext already holds this context during that
        // call.
        PushApplication.appContext = context;
        PushService.resumeService(TAG + " initilize");
    }

    /**
     * 停止线程池。
     */
    public static void stop() {
        ThreadPool.shutdown();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        stop();
    }
}
