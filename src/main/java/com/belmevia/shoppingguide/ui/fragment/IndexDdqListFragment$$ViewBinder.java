/*
 * Wires eight view fields of IndexDdqListFragment to the views in its layout, and clears them
 * again. bind looks up each id as a required view through the ButterKnife Finder and casts it to
 * the field's type. The quoted field name goes with each lookup, so a missing view or a view of
 * the wrong type reports which field failed. unbind sets the same eight fields back to null. The
 * fragment calls bind from onCreateView and unbind from onDestroyView.
 */
package com.belmevia.shoppingguide.ui.fragment;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;

/**
 * 功能描述： IndexDdqListFragment$$ViewBinder
 */
public class IndexDdqListFragment$$ViewBinder<T extends IndexDdqListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The list field is bound to the id swipe_target, not to an id named after the field. The
        // layout must give the RecyclerView that id, or this required lookup fails.
        target.recyclerGoodsList = finder.castView(
                finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target
                , "field 'recyclerGoodsList'");

        target.mSwipeToLoadLayout = finder.castView(
                finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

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

        target.relativeEmptyBase = finder.castView(
                finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"),
                R.id.relative_empty_base, "field 'relativeEmptyBase'");

    }

    /**
     * unbind clears exactly the fields set in bind. A field added to bind must also be added here,
     * or it keeps its view after the view is destroyed.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;

    }


}
