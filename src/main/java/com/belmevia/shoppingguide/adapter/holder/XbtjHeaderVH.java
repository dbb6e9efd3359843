/*
 * Forms the header row of the Xbtj list, which contains a ConvenientBanner. The constructor stores
 * the banner in a static field. bindUrls turns a list of image URLs into banner pages, each made
 * by a new XbtjBannerViewHolder. Looping and the page indicator depend on how many URLs there are.
 * Taps on the pages are deliberately ignored.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dataoke.shoppingguide.app640.R;

import java.util.List;

/**
 * 提 述：Xbtj-Header-VH
 */

public class XbtjHeaderVH extends RecyclerView.ViewHolder {
    private Context context;
    private Activity activity;

    /**
     * Static, so it refers to the banner found by the header constructed most recently.
     */
    public static ConvenientBanner banner;
    private List<String> urls;

    public XbtjHeaderVH(View rootView, Activity activity) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        banner = rootView.findViewById(R.id.banner_header_xbtj);

        this.activity = activity;
        context = this.activity.getApplicationContext();

    }

    /**
     * 绑定数据
     *
     * @param imageUrls banner 图片地址
     */
    public void bindUrls(List<String> imageUrls) {
        this.urls = imageUrls;
        // imageUrls must not be null. An empty list skips the whole setup and leaves the banner
        // with whatever pages it already had.
        if (urls.size() > 0) {

            // Looping and the centered dot indicator are set up only for two or more pages. For
            // example, 3 URLs loop with dots, while a single URL shows one fixed page without a
            // new indicator.
            if (urls.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            // The creator builds a fresh holder for each page view. Each holder gets an empty
            // listener, so its click handler has something to call.
            banner.setPages(new CBViewHolderCreator<XbtjBannerViewHolder>() {
                @Override
                public XbtjBannerViewHolder createHolder() {
                    XbtjBannerViewHolder holder = new XbtjBannerViewHolder();
                    // 点击banner不做处理
                    holder.setListener(new XbtjBannerViewHolder.OnBannerClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                        }
                    });
                    return holder;
                }
            }, urls);
        }
    }
}
