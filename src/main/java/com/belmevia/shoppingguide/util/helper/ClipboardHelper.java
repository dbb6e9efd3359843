/*
 * Returns the first clip item's text as a String, or null when there is no clip, the clip has no
 * items, or the first item carries no text, such as a clip holding only a URI.
 */
package com.belmevia.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 读取剪贴板
 */
public class ClipboardHelper {
    public static String getText(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return null;
        return clip.getItemAt(0).getText().toString();
    }
}
