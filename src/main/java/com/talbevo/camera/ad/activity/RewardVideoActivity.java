package com.talbevo.camera.ad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talbevo.camera.ad.config.TTAdManagerHolder;

/**
 * Asks the ad SDK for the reward video of the "video" extra and shows it; finishes when the video
 * closes, or at once when none loads.
 */
public class RewardVideoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManagerHolder.get().createAdNative(this).loadRewardVideoAd(getIntent().getIntExtra("video", 0),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(RewardVideoActivity.this, "暂无视频广告", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.showRewardVideoAd(RewardVideoActivity.this, RewardVideoActivity.this::finish);
                    }
                });
    }
}
