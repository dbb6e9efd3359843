/*
 * Converts with the display density, adding 0.5 before truncating so positive results round to
 * nearest: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 px.
 */
package com.belmevia.shoppingguide.util.common;

import android.content.Context;

/**
 * dp与px互转
 */
public class DensityUtil {
    public static int dpToPx(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
