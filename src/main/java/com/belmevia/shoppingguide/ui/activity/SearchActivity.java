/*
 * Fills the window content with one search fragment: AllSearchFragment when the launch extra "all"
 * is true, otherwise DtkSearchFragment.
 */
package com.belmevia.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.belmevia.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.belmevia.shoppingguide.ui.fragment.search.DtkSearchFragment;

/**
 * 搜索页：站内搜索，或extra "all"为true时全网搜索；关键词在extra "keyword"
 */
public class SearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on the first creation. After recreation the framework
        // restores the existing fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content,
                    getIntent().getBooleanExtra("all", false) ? AllSearchFragment.newInstance("all")
                            : DtkSearchFragment.newInstance("dtk")).commit();
        }
    }
}
