package com.belmevia.shoppingguide.util.common;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLog {
    public static void log(String msg) {
        Log.d("AppLog", msg);
    }
}
