/*
 * Serves as a ConvenientBanner page whose data item is the image URL string itself. createView
 * inflates the page and keeps its ImageView. UpdateUI hands the string to PicLoader and reports
 * taps, with the position, to the registered listener.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.util.picload.PicLoader;

/**
 * 提 述：Xbtj-Banner-VH
 */

public class XbtjBannerViewHolder implements Holder<String> {
    private ImageView imageView;
    private OnBannerClickListener listener;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, String data) {
        // Replaced on every UpdateUI, so the position passed on is the latest one bound. The
        // listener must already be set when a tap arrives.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data, imageView);
    }

    public interface OnBannerClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
