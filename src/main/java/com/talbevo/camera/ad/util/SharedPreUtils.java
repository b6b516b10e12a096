/*
 * Keeps one shared wrapper over the private "camera" preferences file and reads and writes boolean
 * flags through it. App.getContext() must already return the application before the first
 * getInstance call, because the constructor opens the file from it.
 */
package com.talbevo.camera.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talbevo.camera.ad.application.App;

/**
 * The app's preferences, opened on the application context.
 */
public class SharedPreUtils {
    private static SharedPreUtils instance;
    private final SharedPreferences preferences;

    private SharedPreUtils() {
        preferences = App.getContext().getSharedPreferences("camera", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads on first use cannot each build an instance with its own
     * preferences handle.
     */
    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getBoolean right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
