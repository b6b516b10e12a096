package com.talbevo.camera.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talbevo.camera.R;

/**
 * Holds the TT ad SDK's manager: the SDK is initialised once, with the app's ad id and name.
 */
public class TTAdManagerHolder {
    private static final String APP_ID = "YOUR_TT_APP_ID";
    private static TTAdManager sManager;

    public static void init(Context context) {
        if (sManager == null) {
            sManager = TTAdSdk.init(context, new TTAdConfig(APP_ID, context.getString(R.string.app_name)));
        }
    }

    public static TTAdManager get() {
        return sManager;
    }
}
