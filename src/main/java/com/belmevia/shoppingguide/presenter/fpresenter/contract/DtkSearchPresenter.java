/*
 * Declares four void operations: loadData, loadSearchWords, refreshData, and search taking a
 * Goods_Search_Hot_New keyword.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.contract;

import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 站内搜索Presenter
 */
public interface DtkSearchPresenter {
    void loadData();

    void loadSearchWords();

    void refreshData();

    void search(Goods_Search_Hot_New keyword);
}
