package com.talbevo.camera.ad.helper;

import android.content.Context;

/**
 * Banner ad helper: no screen shows a banner ad, so there is nothing to release.
 */
public class BannerHelper {
    public static BannerHelper create(Context context) {
        return new BannerHelper();
    }

    public void destroyAd() {
    }
}
