package com.talbevo.camera.ad.util;

/**
 * Keys and switches shared by the screens.
 */
public class Constants {
    /** Stored as true once the user agrees to the policy dialog. */
    public static final String IS_FIRST_START = "is_first_start";
    /** When true, the home screen asks the update server for a newer version. */
    public static boolean isUpdate = true;
    /** The floating ad entry shows once today is past this date (yyyy-MM-dd). */
    public static String PASS_DATE = "2020-06-01";
}
