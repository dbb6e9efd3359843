/*
 * Declares fifteen no-argument getters. They return the host activity, a category id string, and
 * the list widgets: recycler, SwipeToLoadLayout, GridLayoutManager and order bar. The rest return
 * the news base, header, title, subtitle, footer and divider views plus the loading, error and
 * reload views. Every member is a getter, so the interface carries no callbacks.
 */
package com.belmevia.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 首页分类商品列表的View接口
 */
public interface CategoryListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryId();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getNewsEmptyBase();

    LinearLayout getNewsHeaderLayout();

    TextView getNewsTitleView();

    TextView getNewsSubtitleView();

    LinearLayout getNewsFooterLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getErrorReloadButton();

    View getNewsDividerView();
}
