/*
 * Acts as the footer row of the Xbtj list, holding a section for the previous day and its load
 * button. The constructor forces the row to full width and content height and publishes the two
 * views through static fields. bindClick then wires the button to YesterdayLoadPresenter.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.presenter.apresenter.YesterdayLoadPresenter;

/**
 * 提 述：Xbtj-Footer-VH
 */

public class XbtjFooterVH extends RecyclerView.ViewHolder {
    /**
     * Static, so each new footer overwrites these. Code reading them sees the views of the most
     * recently constructed footer.
     */
    public static Button loadYesterdayButton;//加载昨日
    public static LinearLayout yesterdayLayout;//昨日布局

    private Context context;
    private Activity activity;

    public XbtjFooterVH(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);

        this.activity = activity;
        context = this.activity.getApplicationContext();
        // Gives the row full parent width and its content's height, whatever layout params it was
        // created with.
        rootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        yesterdayLayout = rootView.findViewById(R.id.item_xbtj_linear_yesterday);
        loadYesterdayButton = rootView.findViewById(R.id.item_xbtj_btn_load_yesterday);
    }

    public void bindClick() {
        loadYesterdayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes directly to a static presenter call. Until bindClick runs, the
                // button has no handler.
                YesterdayLoadPresenter.loadYesterday();
            }
        });
    }
}
