/*
 * Calls load(1) on the presenter in the static field, which must be set before loadYesterday runs.
 */
package com.belmevia.shoppingguide.presenter.apresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.TodayNewsArrivalPresenterImpl;

/**
 * 加载昨日上新
 */
public class YesterdayLoadPresenter {
    // 当前今日上新页的Presenter，由其init设置
    public static TodayNewsArrivalPresenterImpl presenter;

    public static void loadYesterday() {
        presenter.load(1);
    }
}
