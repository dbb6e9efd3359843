package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.contract.TodayNewsArrivalPresenter;
import com.belmevia.shoppingguide.ui.fragment.contract.TodayNewsArrivalView;

/**
 * 今日上新Presenter实现
 */
public class TodayNewsArrivalPresenterImpl implements TodayNewsArrivalPresenter {
    private TodayNewsArrivalView view;

    public TodayNewsArrivalPresenterImpl(TodayNewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void updatePosition(int position) {
    }
}
