/*
 * Starts an ACTION_VIEW intent for the parsed URL, adding FLAG_ACTIVITY_NEW_TASK so the call also
 * works from a context that is not an activity.
 */
package com.belmevia.shoppingguide.util.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开链接（唤端跳转）
 */
public class LinkOpener {
    public static void openUrl(Context context, String url, int code) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
