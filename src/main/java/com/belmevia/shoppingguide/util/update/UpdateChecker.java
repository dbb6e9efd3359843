package com.belmevia.shoppingguide.util.update;

import android.content.Context;

/**
 * 版本更新检查
 */
public class UpdateChecker {
    public static void check(Context context) {
    }
}
