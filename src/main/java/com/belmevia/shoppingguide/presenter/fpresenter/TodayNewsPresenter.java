package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.model.db.Today_Classify;
import com.belmevia.shoppingguide.ui.fragment.view.TodayNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页（今日）Presenter
 */
public class TodayNewsPresenter {
    // 首页分类列表，推送跳转时按cid查找
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private TodayNewsView view;

    public TodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    public void prepare() {
    }

    public void loadData() {
    }

    public void refreshViews() {
    }

    public void loadDeployGrid() {
    }

    public void toSearch() {
    }

    public void initTabs() {
    }

    public void initState() {
    }
}
