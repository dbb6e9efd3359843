/*
 * Declares fifteen members that a grid goods-list page exposes. They are the host activity and a
 * category tag string, plus getters for its BetterRecyclerView, GridLayoutManager, order bar,
 * SwipeToLoadLayout, top texts and layouts, loading and error layouts and reload button.
 * onEmptyData is the one void member.
 */
package com.belmevia.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 9.9包邮商品列表的View接口
 */
public interface NineNineListView {
    void onEmptyData();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getTopRelativeLayout();

    LinearLayout getTopLinearLayout();

    TextView getTopTextView();

    TextView getTopSecondTextView();

    LinearLayout getTopLoadingLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
