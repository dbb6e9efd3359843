/*
 * Keeps a row of text tabs in step with a ViewPager: a tab click sets the pager's current item,
 * and the pager's page-selected callback recolours the tabs, so both directions end in select.
 * setupWithViewPager removes all tabs, builds one per entry in the list, and must run before any
 * click, because the click handlers read the pager field.
 */
package com.belmevia.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 文字Tab栏：点击切换ViewPager页面，选中Tab高亮并跟随页面切换
 */
public class CustomTabLayout extends LinearLayout {
    private ViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager, List<TabEntity> tabs) {
        // The listener is added only when the pager differs from the stored one, so calling setup
        // again with the same pager does not register it twice.
        if (pager != viewPager) viewPager.addOnPageChangeListener(pageListener);
        pager = viewPager;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the page already showing, since the page-selected callback only reports later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        // A position with no tab leaves every tab dark grey.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFFE53935 : 0xFF333333);
        }
    }
}
