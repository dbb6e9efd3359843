package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.contract.NineNineListPresenter;
import com.belmevia.shoppingguide.ui.fragment.contract.NineNineListView;

/**
 * 9.9包邮商品列表Presenter实现
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {
    private NineNineListView view;

    public NineNineListPresenterImpl(NineNineListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadGoodsList(int loadType) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
