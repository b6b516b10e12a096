// Stand-in for the TT (Pangle) ad SDK's reward video TTRewardVideoAd (com.bytedance.sdk.openadsdk);
// the stand-in loader never gives one.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {
    /** Plays the video over the activity; onAdClose runs when it is closed. */
    void showRewardVideoAd(Activity activity, Runnable onAdClose);
}
