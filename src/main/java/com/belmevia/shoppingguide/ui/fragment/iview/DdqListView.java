/*
 * Declares fourteen no-argument getters. They return the host activity, a RushBuyRoundBean, a
 * BetterRecyclerView with a LinearLayoutManager rather than a grid, the SwipeToLoadLayout, and the
 * empty-base, secondary, title, subtitle, extra, loading, error and reload views. No member is a
 * callback.
 */
package com.belmevia.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belmevia.shoppingguide.model.RushBuyRoundBean;
import com.belmevia.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 限时抢购列表页面的View接口
 */
public interface DdqListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRushBuyRound();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getSecondaryErrorLayout();

    LinearLayout getSecondaryLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getExtraLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
