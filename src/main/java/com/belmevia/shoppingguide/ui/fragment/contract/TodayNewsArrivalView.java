/*
 * Declares twelve members: the host activity, a plain RecyclerView with a GridLayoutManager, the
 * swipe layout, the top texts, layouts and view, and an error layout. onTopSectionReset is the one
 * void member.
 */
package com.belmevia.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 今日上新页面的View接口
 */
public interface TodayNewsArrivalView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getTopRelativeLayout();

    LinearLayout getTopLinearLayout();

    TextView getTopTextView();

    TextView getTopSecondTextView();

    LinearLayout getTopLoadingLayout();

    View getTopView();

    LinearLayout getErrorReloadLayout();

    void onTopSectionReset();

    GridLayoutManager getLayoutManager();
}
