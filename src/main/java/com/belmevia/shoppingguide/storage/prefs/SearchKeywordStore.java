/*
 * Keeps one keyword string in a private SharedPreferences file whose name and key are both
 * last_keyword. A read before any save falls back to an empty string, and saves use apply and are
 * written asynchronously.
 */
package com.belmevia.shoppingguide.storage.prefs;

import android.content.Context;

/**
 * 上次提示过的剪贴板搜索词
 */
public class SearchKeywordStore {
    private static final String KEY = "last_keyword";

    public static String getLastKeyword(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void saveLastKeyword(Context context, String keyword) {
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putString(KEY, keyword).apply();
    }
}
