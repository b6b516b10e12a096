// Stand-in for the TT (Pangle) ad SDK's feed ad TTNativeExpressAd (com.bytedance.sdk.openadsdk).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTNativeExpressAd {
    private View mView;

    TTNativeExpressAd(View view) {
        mView = view;
    }

    public View getExpressAdView() {
        return mView;
    }

    /** Releases the ad's view. */
    public void destroy() {
        mView = null;
    }
}
