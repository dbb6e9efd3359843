/*
 * Holds the second category list header, which contains the goods sort control. The constructor
 * finds that control by id, and showOrderView makes it visible.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 提 述：类目商品列表-ListHeader-VH2
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {
    /**
     * Public so the owning list can use the sort control directly. It keeps the visibility the
     * layout gave it until showOrderView is called.
     */
    public GoodsListOrderByView orderByView;//商品排序组件
    private Context context;
    private Activity activity;

    public TodayCategoryListHeader2VH(View rootView, Activity activity) {
        super(rootView);

        ButterKnife.bind(this, rootView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        orderByView = rootView.findViewById(R.id.item_order_view_today_category);

    }

    public void showOrderView() {
        orderByView.setVisibility(View.VISIBLE);
    }
}
