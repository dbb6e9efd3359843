/*
 * Writes messages at debug, info or verbose level under one shared tag, so all of them can be
 * filtered together.
 */
package com.belmevia.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String msg) {
        Log.v(TAG, msg);
    }
}
