/*
 * Declares five getters: the activity, the search CleanableEditText, a keyword text view, and the
 * history and right-icon layouts.
 */
package com.belmevia.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmevia.shoppingguide.ui.widget.CleanableEditText;

/**
 * 全网搜索页面的View接口
 */
public interface AllSearchView {
    LinearLayout getHistoryContainer();

    LinearLayout getRightIconLayout();

    TextView getKeywordTextView();

    Activity getActivity();

    CleanableEditText getSearchEditText();
}
