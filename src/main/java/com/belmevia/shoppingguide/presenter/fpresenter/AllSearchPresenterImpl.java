/*
 * Every search path ends in search, which passes the keyword's name and the scope string all to
 * DtkSearchPresenterImpl.open with the view's activity.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.belmevia.shoppingguide.ui.fragment.views.AllSearchView;

/**
 * 全网搜索Presenter实现
 */
public class AllSearchPresenterImpl implements AllSearchPresenter {
    private AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Passes this::search as the callback, so typed searches take the same path as clipboard
        // ones.
        DtkSearchPresenterImpl.bindSearch(view.getSearchEditText(), view.getRightIconLayout(), this::search);
    }

    @Override
    public void searchFromClipboard(Goods_Search_Hot_New keyword) {
        view.getSearchEditText().setText(keyword.getName());
        // Puts the cursor after the inserted name; name must be non-null for these calls.
        view.getSearchEditText().setSelection(keyword.getName().length());
        view.getKeywordTextView().setText(keyword.getName());
        search(keyword);
    }

    @Override
    public void search(Goods_Search_Hot_New keyword) {
        DtkSearchPresenterImpl.open(view.getActivity(), keyword.getName(), "all");
    }
}
