package com.belmevia.shoppingguide.presenter.fpresenter;

import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.CategoryPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.CategoryListView;

/**
 * 首页分类商品列表Presenter实现
 */
public class CategoryPresenterImpl implements CategoryPresenter {
    private CategoryListView view;

    public CategoryPresenterImpl(CategoryListView view) {
        this.view = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void initOrderView() {
    }

    @Override
    public void loadData(int loadType) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
