// Stand-in for the TT (Pangle) ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk): the app's ad id and name.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;
    final String appName;

    public TTAdConfig(String appId, String appName) {
        this.appId = appId;
        this.appName = appName;
    }
}
