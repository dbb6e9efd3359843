/*
 * Wires eight view fields of IndexTodayCategoryFragment to views in its layout, and clears them
 * again. bind looks up each id as a required view through the ButterKnife Finder and casts it to
 * the field's type, quoting the field name for error reports. The set of views differs from the
 * flash-sale list: it adds the sort-order view and has no empty-page view. unbind sets the same
 * eight fields to null, undoing bind when the fragment's view is destroyed.
 */
package com.belmevia.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;

/**
 * 功能描述： IndexTodayCategoryFragment$$ViewBinder
 */
public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerGoodsList = finder.castView(
                finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target
                , "field 'recyclerGoodsList'");

        target.mSwipeToLoadLayout = finder.castView(
                finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // The sort view is looked up by order_view_today_category and cast to
        // GoodsListOrderByView. A view with that id of another type makes the cast fail.
        target.orderView = finder.castView(
                finder.findRequiredView(source, R.id.order_view_today_category,
                        "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");

        target.imageErrorReminder = finder.castView(
                finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"),
                R.id.image_error_reminder, "field 'imageErrorReminder'");

        target.tvErrorReminder = finder.castView(
                finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");

        target.btnErrorReload = finder.castView(
                finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");

        target.linearErrorReload = finder.castView(
                finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");

        target.linearLoading = finder.castView(
                finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");

    }

    /**
     * unbind clears exactly the fields that bind sets, including orderView. The two lists must
     * change together.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.orderView = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;

    }


}
