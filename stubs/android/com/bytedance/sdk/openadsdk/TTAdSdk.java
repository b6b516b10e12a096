// Stand-in for the TT (Pangle) ad SDK's entry point TTAdSdk (com.bytedance.sdk.openadsdk); plain:
// each init gives a new manager for the config; it loads no real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        return new TTAdManager(config);
    }
}
