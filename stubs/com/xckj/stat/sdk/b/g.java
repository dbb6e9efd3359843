// Stand-in for a statistics SDK's page and event calls (com.xckj.stat.sdk); the service is not rebuilt, calls are logged.
package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

public class g {
    public static void b(String page) {
        Log.d("Stat", "page start " + page);
    }

    public static void d() {
        Log.d("Stat", "page end");
    }

    public static void a(Context context, String event, String value) {
        Log.d("Stat", "event " + event + " " + value);
    }
}
