/*
 * Lists rush-buy goods, each with its picture, title, formatted price, round tag and a countdown,
 * all read from EveryRushGoodsBean. The countdown values are transient fields that the caller
 * fills and advances itself. The caller then calls refreshCountDown or onCountDownFinished, and
 * both rebind every row. Row clicks go to the listener from setOnItemClickListener along with the
 * row's adapter position.
 */
package com.belmevia.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.EveryRushGoodsBean;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.util.format.PriceFormatter;
import com.belmevia.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecHalfFareIngListAdapter1120.GoodsHolder> {
    private final Context context;
    /**
     * Held by reference, not copied, so edits to its items show up on the next rebind.
     */
    private List<EveryRushGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public RecHalfFareIngListAdapter1120(BaseChildFragment fragment, Context context, List<EveryRushGoodsBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    public void setGoodsList(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Maps a clicked position back to its bean. The position must lie inside the current list.
     */
    public EveryRushGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    /**
     * Rebinds all rows so each countdown text is rebuilt from the items' current countTime.
     */
    public void refreshCountDown() {
        notifyDataSetChanged();
    }

    /**
     * Does the same full rebind as refreshCountDown.
     */
    public void onCountDownFinished() {
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_every_rush_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        EveryRushGoodsBean item = goodsList.get(position);
        // the picture loads once per url, not on every countdown tick
        if (!TextUtils.equals(holder.image, item.getImage())) {
            holder.image = item.getImage();
            PicLoader.loadImage(context, holder.image, holder.pic);
        }
        holder.title.setText(item.getTitle());
        holder.price.setText(PriceFormatter.format(item.getPrice()));
        holder.round.setText(item.getRushRoundTag());
        // countTime is split as seconds into hours, minutes and seconds. For example, 3725 gives
        // 1, 2 and 5; hours do not wrap at 24.
        long t = item.getCountTime();
        // countTag 10000002: the rushing round, counting to its end
        holder.count.setText(context.getString(item.getCountTag() == 10000002 ? R.string.every_rush_end
                : R.string.every_rush_start, t / 3600, t / 60 % 60, t % 60));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title, price, round, count;
        /**
         * Null in a new holder, so the first bind always loads. A recycled holder reloads only
         * when its new item's image differs.
         */
        String image;

        GoodsHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.item_every_rush_image_pic);
            title = itemView.findViewById(R.id.item_every_rush_tv_title);
            price = itemView.findViewById(R.id.item_every_rush_tv_price);
            round = itemView.findViewById(R.id.item_every_rush_tv_round);
            count = itemView.findViewById(R.id.item_every_rush_tv_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending, and that value is passed on unchanged.
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
