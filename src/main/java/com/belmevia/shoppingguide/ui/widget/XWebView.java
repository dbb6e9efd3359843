/*
 * A WebView that only passes the context and layout attributes to its super constructor, adding no
 * behaviour.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 首页特效WebView
 */
public class XWebView extends WebView {
    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
