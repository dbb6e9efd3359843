/*
 * Declares fifteen getters. They return the activity and a launch Intent, and the search
 * CleanableEditText. They also return three TagFlowLayouts for hot, category and history tags with
 * their layouts, plus the clear-history layout and the RelativeWord layout with its ListView.
 */
package com.belmevia.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmevia.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 站内搜索页面的View接口
 */
public interface DtkSearchView {
    LinearLayout getHistoryTvContainer();

    TextView getKeywordTextView();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    Activity getActivity();

    CleanableEditText getSearchEditText();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    LinearLayout getRightIconLayout();

    LinearLayout getHistoryList();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();

    Intent getLaunchIntent();
}
