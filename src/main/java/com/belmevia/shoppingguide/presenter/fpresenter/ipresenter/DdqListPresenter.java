/*
 * Declares void init, loadData with an int loadType, and updatePosition with an int position.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 限时抢购列表Presenter
 */
public interface DdqListPresenter {
    void init();

    void loadData(int loadType);

    void updatePosition(int position);
}
