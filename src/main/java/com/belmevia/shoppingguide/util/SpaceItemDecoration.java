/*
 * Adds spacing around RecyclerView items, turning the dp space into pixels on every call.
 */
package com.belmevia.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmevia.shoppingguide.util.common.DensityUtil;

/**
 * 列表条目间距：10010 为线性列表（条目下方留白），其余为网格（两侧各半、下方留白）；space 单位dp
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int listType;
    private final int space;

    public SpaceItemDecoration(int listType, int space) {
        this.listType = listType;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        int px = DensityUtil.dpToPx(parent.getContext(), space);
        if (listType == 10010) {
            outRect.set(0, 0, 0, px);
        } else {
            // Example: space 15 at density 1 gives 15 px; a grid item gets 7 on each side, since
            // integer halving drops the odd pixel, and 15 below.
            outRect.set(px / 2, 0, px / 2, px);
        }
    }
}
