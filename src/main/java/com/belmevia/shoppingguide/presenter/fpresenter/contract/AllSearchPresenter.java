/*
 * Declares void operations: loadData, plus searchFromClipboard and search, each taking a
 * Goods_Search_Hot_New keyword.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.contract;

import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * 全网搜索Presenter
 */
public interface AllSearchPresenter {
    void loadData();

    void searchFromClipboard(Goods_Search_Hot_New keyword);

    void search(Goods_Search_Hot_New keyword);
}
