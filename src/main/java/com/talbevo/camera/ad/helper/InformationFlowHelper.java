package com.talbevo.camera.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talbevo.camera.ad.config.TTAdManagerHolder;

/**
 * Shows one info-flow (feed) ad at a time in a container; the instance is shared, so any later
 * create(..).destroy() releases it.
 */
public class InformationFlowHelper {
    private static final InformationFlowHelper INSTANCE = new InformationFlowHelper();
    private TTNativeExpressAd mAd;
    private FrameLayout mContainer;

    public static InformationFlowHelper create(Context context) {
        return INSTANCE;
    }

    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        destroy();
        TTAdManagerHolder.get().createAdNative(container.getContext())
                .loadNativeExpressAd(widthDp, heightDp, ad -> {
                    mAd = ad;
                    mContainer = container;
                    container.removeAllViews();
                    container.addView(ad.getExpressAdView());
                });
    }

    /** Releases the shown ad and empties its container. */
    public void destroy() {
        if (mAd != null) {
            mAd.destroy();
            mContainer.removeAllViews();
            mAd = null;
            mContainer = null;
        }
    }
}
