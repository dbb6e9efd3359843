/*
 * Adds nothing to ViewPager; it only hands the context and XML attributes to the super
 * constructor.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页分类ViewPager
 */
public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
