/*
 * Serves as the app's Application: at startup it records itself, registers routes and starts
 * ARouter, then hands out a shared context and a lazily built video cache proxy. getInstance
 * weakly caches the top Activity from ActivityStackManager, or this application when there is
 * none. It keeps returning that context until it is collected or setInstanceRef replaces it.
 */
package com.fenvonia.extra;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.activity.ActivityStackManager;
import com.danikula.videocache.HttpProxyCacheServer;

import java.lang.ref.WeakReference;

/**
 *  应用程序入口类
 */

public class LCApplication extends MultiDexApplication {
    public static final boolean DEBUG = false;

    /** 应用实例 */
    private static Context instance;

    /** 当前上下文的弱引用 */
    private static volatile WeakReference<Context> instanceRef;

    /** 视频缓存服务 */
    private HttpProxyCacheServer proxy;

    /**
     *  安装 MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    /**
     *  在应用程序启动时初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything calls getInstance, so its fallback has an application to hold.
        instance = this;

        // 初始化路由框架
        RouteTable.register();
        ARouter.init(this);
    }


    /**
     * 获取当前上下文：优先使用栈顶的Activity，否则使用Application
     */
    public static Context getInstance() {
        // Unlocked check first; the lock and second check run only when the cache is empty or
        // cleared, so concurrent callers build it once.
        if (instanceRef == null || instanceRef.get() == null) {
            synchronized (LCApplication.class) {
                if (instanceRef == null || instanceRef.get() == null) {
                    Activity activity = ActivityStackManager.getInstance().getActivity();
                    if (activity != null) {
                        instanceRef = new WeakReference<>(activity);
                    }
                    else {
                        // 没有Activity时，用Application来保存instanceRef
                        instanceRef = new WeakReference<>(instance);
                    }
                }
            }
        }
        return instanceRef.get();
    }

    /**
     *  设置当前上下文
     */
    public static void setInstanceRef(Context context) {
        instanceRef = new WeakReference<>(context);
    }

    /**
     * (播放视频缓存的方法)获得应用程序中使用的代理HttpProxyCacheServer实例，
     * 不存在时创建一个新的。
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // Throws ClassCastException if the application context is not an LCApplication.
        LCApplication app = (LCApplication) context.getApplicationContext();
        // Built on the first call and reused afterwards on the same application instance.
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    /**
     * 创建一个新的HttpProxyCacheServer实例  用于视频缓存
     */
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }
}
