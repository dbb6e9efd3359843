/*
 * A RecyclerView subclass that adds no behavior. Its only constructor is the two-argument one, so
 * it can be inflated from layout XML but not built from a context alone.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 商品列表RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {
    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
