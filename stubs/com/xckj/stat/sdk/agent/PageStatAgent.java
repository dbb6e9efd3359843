// Stand-in for a statistics SDK's page agent (com.xckj.stat.sdk); the service is not rebuilt, page events are logged.
package com.xckj.stat.sdk.agent;

import android.util.Log;

public class PageStatAgent {
    public static void onPageStart(String page) {
        Log.d("PageStatAgent", "page start " + page);
    }

    public static void onPageEnd() {
        Log.d("PageStatAgent", "page end");
    }
}
