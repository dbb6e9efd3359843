/*
 * Acts as the ConvenientBanner page holder for RushBuyBannerBean items. createView inflates the
 * page and captures its ImageView, and UpdateUI fills that view from the bean's URL. UpdateUI also
 * sends taps, with the page position, to the listener supplied through setListener.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.RushBuyBannerBean;
import com.belmevia.shoppingguide.util.picload.PicLoader;

public class RushBuyBannerViewHolder implements Holder<RushBuyBannerBean> {
    private ImageView imageView;
    private OnBannerClickListener listener;
    private View rootView;

    @Override
    public View createView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = rootView.findViewById(R.id.img_ddq_banner);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean data) {
        // Rebinding replaces the previous handler, so a tap always reports the position from the
        // latest UpdateUI.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
        PicLoader.loadImage(context, data.getUrl(), imageView);
    }

    public interface OnBannerClickListener {
        void onItemClick(View view, int position);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }
}
