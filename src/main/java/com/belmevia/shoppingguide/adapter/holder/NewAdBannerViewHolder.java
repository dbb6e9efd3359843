/*
 * Renders Ad_Popularize_Data items as ConvenientBanner pages. The page view and its ImageView are
 * created once in createView. Each UpdateUI then loads the item's img_url into the view and routes
 * taps, tagged with the page position, to the OnBannerClickListener registered through
 * setListener.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.db.Ad_Popularize_Data;
import com.belmevia.shoppingguide.util.picload.PicLoader;

public class NewAdBannerViewHolder implements Holder<Ad_Popularize_Data> {
    private ImageView imageView;
    /**
     * Needs a value before a page is clicked, since onClick calls it unconditionally.
     */
    private OnBannerClickListener listener;
    private View rootView;


    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = rootView.findViewById(R.id.img_new_ad_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getImg_url(), imageView);
    }

    public interface OnBannerClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(NewAdBannerViewHolder.OnBannerClickListener listener) {
        this.listener = listener;
    }
}
