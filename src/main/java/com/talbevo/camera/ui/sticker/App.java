package com.talbevo.camera.ui.sticker;

import android.app.Application;

/**
 * Keeps the application for the sticker screens.
 */
public class App {
    private static Application sApp;

    public static void initApp(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
