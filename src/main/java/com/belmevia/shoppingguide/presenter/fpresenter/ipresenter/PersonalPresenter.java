/*
 * Declares seven void operations; toTradePage and toPersonalPage take an int code, and the other
 * five take nothing.
 */
package com.belmevia.shoppingguide.presenter.fpresenter.ipresenter;

/**
 * 个人中心Presenter
 */
public interface PersonalPresenter {
    void loadData();

    void toTradePage(int code);

    void toPersonalPage(int code);

    void clearCache();

    void share();

    void updateOld();

    void updatePro();
}
