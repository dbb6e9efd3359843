package com.belmevia.shoppingguide.ui.fragment.base;

import android.os.Bundle;
import android.view.View;

/**
 * ViewPager子页面基类：视图为inflatedView或rootView，onInitData为重新加载
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected View inflatedView;

    @Override
    public View getContentView() {
        return inflatedView != null ? inflatedView : rootView;
    }

    /**
     * A child page's own setup replaces the page setup of BaseFragment (whose onInitData here is the reload).
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
        initRecycler();
        onAfterInit();
    }

    protected void initRecycler() {
    }

    public void onAfterInit() {
    }

    @Override
    public void onInitData() {
    }
}
