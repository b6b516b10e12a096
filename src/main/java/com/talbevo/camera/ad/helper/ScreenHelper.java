package com.talbevo.camera.ad.helper;

import android.content.Context;

/**
 * Full-screen ad helper: no screen shows a full-screen ad, so there is nothing to release.
 */
public class ScreenHelper {
    public static ScreenHelper create(Context context) {
        return new ScreenHelper();
    }

    public void destroyAd() {
    }
}
