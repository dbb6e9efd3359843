package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.IndexPersonalView;

/**
 * 个人中心Presenter实现
 */
public class PersonalPresenterImpl implements PersonalPresenter {
    private IndexPersonalView view;

    public PersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void toTradePage(int code) {
    }

    @Override
    public void toPersonalPage(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }
}
