/*
 * Declares three void operations: init, loadData, and updatePosition taking an int position.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.contract;

/**
 * 今日上新Presenter
 */
public interface TodayNewsArrivalPresenter {
    void init();

    void loadData();

    void updatePosition(int position);
}
