/*
 * Declares thirteen getters. getFragment returns a BaseFragment alongside getHostActivity's
 * activity, and the others return the title logo and hot-search views, a GridView, the floating
 * views, a HackyViewPager, a CustomTabLayout and an error layout.
 */
package com.belmevia.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.widget.DragFloatView;
import com.belmevia.shoppingguide.ui.widget.HackyViewPager;
import com.belmevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页（今日）的View接口
 */
public interface TodayNewsView {
    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescText();

    ImageView getTitleLogoImage();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getDeployGrid();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();

    View getCutLineIndicator();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();
}
