/*
 * Looks up image_category_list_header1 in the source and casts it into the holder's toCategoryDesc
 * field, failing if the view is missing. unbind clears that field again.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
        target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");

    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
