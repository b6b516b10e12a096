// Stand-in for the TT (Pangle) ad SDK's ad loader TTAdNative (com.bytedance.sdk.openadsdk); plain:
// its feed ad is a box marked 广告, and it has no reward videos.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTAdNative {
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    /** Gives a feed (express) ad widthDp wide and heightDp high (half its width when 0). */
    public void loadNativeExpressAd(int widthDp, int heightDp, NativeExpressAdListener listener) {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView view = new TextView(mContext);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF666666);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (widthDp * density + 0.5f),
                (int) ((heightDp > 0 ? heightDp : widthDp / 2) * density + 0.5f)));
        listener.onNativeExpressAdLoad(new TTNativeExpressAd(view));
    }

    /** Answers with an error: the stand-in has no reward video to give. */
    public void loadRewardVideoAd(int slot, RewardVideoAdListener listener) {
        listener.onError(-1, "no reward video for slot " + slot);
    }

    public interface NativeExpressAdListener {
        void onNativeExpressAdLoad(TTNativeExpressAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
