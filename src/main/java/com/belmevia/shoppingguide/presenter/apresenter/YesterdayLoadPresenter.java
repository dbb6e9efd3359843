package com.belmevia.shoppingguide.presenter.apresenter;

/**
 * 加载昨日上新
 */
public class YesterdayLoadPresenter {
    public static void loadYesterday() {
    }
}
