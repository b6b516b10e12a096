/*
 * Application class that installs multidex support before anything else. On creation it sets up
 * analytics, stores itself for static access, starts the sticker module, and initialises two ad
 * SDKs and the UI core proxy. getContext returns null until onCreate has run.
 */
package com.talbevo.camera.ad.application;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.analog.lib.baseui.helper.UiCoreHelper;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.talbevo.camera.ad.config.TTAdManagerHolder;
import com.talbevo.camera.impl.UICoreProxyImpl;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends MultiDexApplication {
    private static Context context;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext so that secondary dex files are loaded before
        // onCreate touches classes in them.
        MultiDex.install(this);
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void onCreate() {
        super.onCreate();
        UMConfigure.init(this,
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
        // 日志加密设置
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Assigned before the GDT init below, which reads this static field rather than this.
        context = this;
        com.talbevo.camera.ui.sticker.App.initApp(this);



        GlobalSetting.setChannel(9);
        //初始化广点通sdk
        GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
        //初始化穿山甲sdk
        TTAdManagerHolder.init(this);

        initUiCore();
    }
    private void initUiCore() {
        UiCoreHelper.setProxy(new UICoreProxyImpl());
    }

    public static Context getContext() {
        return context;
    }
}
