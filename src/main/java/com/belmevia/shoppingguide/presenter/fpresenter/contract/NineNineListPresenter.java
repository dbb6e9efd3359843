/*
 * Declares void init, loadGoodsList taking an int loadType, and updatePosition taking an int
 * position.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.contract;

/**
 * 9.9包邮商品列表Presenter
 */
public interface NineNineListPresenter {
    void init();

    void loadGoodsList(int loadType);

    void updatePosition(int position);
}
