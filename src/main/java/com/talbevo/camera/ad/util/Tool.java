/*
 * Static helpers for the date switch, pixel-to-dp conversion, screen width and version code. Each
 * reads only the context it is given and keeps no state, and parse or lookup failures come back as
 * false or 0 rather than as exceptions.
 */
package com.talbevo.camera.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool {

    /** True once today is past {@link Constants#PASS_DATE}. */
    public static boolean isDatePass() {
        try {
            // The parsed date is midnight at the start of PASS_DATE in the default time zone, and
            // after is strict, so this turns true just after that midnight.
            return new Date().after(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(Constants.PASS_DATE));
        } catch (ParseException e) {
            return false;
        }
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the int cast rounds to nearest: 301px at density 2 gives 150.5, plus
        // 0.5 is 151.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The version code from the app's package info, or 0 when it can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
