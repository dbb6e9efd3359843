package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.DdqListPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.DdqListView;

/**
 * 限时抢购列表Presenter实现
 */
public class DdqListPresenterImpl implements DdqListPresenter {
    private DdqListView view;

    public DdqListPresenterImpl(DdqListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
