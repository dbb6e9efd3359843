/*
 * Builds a horizontal row of four equal-width text items, one per sort order, and the index of an
 * item in LABELS is the order number reported. A click on an item that is not already selected
 * highlights it through setSelectedOrder and then tells the listener. The constructor selects
 * order 0 without telling anyone, and a listener set later only hears later clicks.
 */
package com.belmevia.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.util.common.DensityUtil;

/**
 * 商品列表排序选择：0 综合、1 销量、2 价格、3 最新
 */
public class GoodsListOrderByView extends LinearLayout {
    private static final int[] LABELS = {R.string.order_by_default, R.string.order_by_sales,
            R.string.order_by_price, R.string.order_by_newest};
    private OnOrderChangedListener listener;
    private int selectedOrder;

    public interface OnOrderChangedListener {
        void onOrderChanged(int order);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int padding = DensityUtil.dpToPx(context, 10.0);
        for (int i = 0; i < LABELS.length; i++) {
            final int order = i;
            TextView item = new TextView(context);
            item.setText(LABELS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the order that is already selected does nothing, so the listener
                    // only hears real changes.
                    if (order == selectedOrder) return;
                    setSelectedOrder(order);
                    if (listener != null) listener.onOrderChanged(order);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the four items.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setSelectedOrder(0);
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    // 选中项高亮
    public void setSelectedOrder(int order) {
        // Called directly, it never notifies the listener; an order outside 0 to 3 is still stored
        // but leaves every item grey.
        selectedOrder = order;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == order ? 0xFFE53935 : 0xFF555555);
        }
    }

    public int getSelectedOrder() {
        return selectedOrder;
    }
}
