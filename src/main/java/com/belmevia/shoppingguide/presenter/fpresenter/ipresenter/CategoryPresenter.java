/*
 * Declares void init, initOrderView, loadData with an int loadType, and updatePosition with an int
 * position.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 首页分类商品列表Presenter
 */
public interface CategoryPresenter {
    void init();

    void initOrderView();

    void loadData(int loadType);

    void updatePosition(int position);
}
