/*
 * Keeps one pushed category id string in a private SharedPreferences file whose name and key are
 * both push_cid, reading "-1" when nothing was stored; writes use apply and are saved
 * asynchronously.
 */
package com.belmevia.shoppingguide.storage.prefs;

import android.content.Context;

/**
 * 推送到达的分类Id，"-1"为无
 */
public class CategoryStore {
    private static final String KEY = "push_cid";

    public static String getPushCid(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(KEY, "-1");
    }

    public static void setPushCid(Context context, String cid) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putString(KEY, cid).apply();
    }
}
