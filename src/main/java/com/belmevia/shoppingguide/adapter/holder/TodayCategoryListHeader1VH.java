/*
 * Shows an optional category description image at the top of a category goods list. The
 * constructor binds toCategoryDesc through ButterKnife and keeps the application context for image
 * loading. bindDesc hides or loads the image depending on the URL.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.util.picload.PicLoader;

/**
 * 提 述：类目商品列表-ListHeader-VH1
 */

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;//类目简介

    private Activity activity;
    private Context context;
    private String imageUrl;

    public TodayCategoryListHeader1VH(View rootView, Activity activity) {
        super(rootView);

        ButterKnife.bind(this, rootView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    public void bindDesc(String url) {
        imageUrl = url;
        // A null or empty URL hides the image with GONE, so it takes no space. Any other URL makes
        // the image visible again, undoing an earlier hide, and loads it.
        if (imageUrl == null || imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.GONE);
        } else {
            toCategoryDesc.setVisibility(View.VISIBLE);
            PicLoader.loadImage(context, imageUrl, toCategoryDesc);
        }

    }
}
