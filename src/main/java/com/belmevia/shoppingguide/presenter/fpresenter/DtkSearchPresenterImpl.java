package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.DtkSearchPresenter;
import com.belmevia.shoppingguide.ui.fragment.views.DtkSearchView;

/**
 * 站内搜索Presenter实现
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void loadSearchWords() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
    }
}
