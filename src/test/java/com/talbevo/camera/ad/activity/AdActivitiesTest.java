/*
 * Robolectric checks of two ad screens: the reward video screen's path when no ad loads, and the
 * URL the Tuia page loads.
 */
package com.talbevo.camera.ad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talbevo.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {
    @Test
    public void rewardVideo_noneFromTheStandIn_toastsAndFinishes() {
        // The video extra is the slot number passed to loadRewardVideoAd.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoActivity.class).putExtra("video", 1);
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class, intent).setup().get();
        // Idling runs any callback posted to the main looper before the toast and finish are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowToast records the text of the latest toast, so a match shows onError ran.
        assertEquals("暂无视频广告", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tuia_loadsTheTuiaUrlSetting() {
        TuiaActivity activity = Robolectric.buildActivity(TuiaActivity.class).setup().get();
        // setContentView with a bare view makes it the only child of android.R.id.content, so
        // child 0 is the WebView.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the last URL handed to loadUrl, so the check needs no network.
        assertEquals(activity.getString(R.string.tuia_url), shadowOf(webView).getLastLoadedUrl());
    }
}
