package com.belmevia.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.EveryRushGoodsBean;
import com.belmevia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.belmevia.shoppingguide.util.common.DensityUtil;
import com.belmevia.shoppingguide.util.format.PriceFormatter;

import java.util.List;

/**
 * 限时抢 - 正在抢购商品列表Adapter（标题、价格、本场剩余时间）
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RecHalfFareIngListAdapter1120.GoodsHolder> {
    private final Context context;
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

    public EveryRushGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    // 倒计时刷新
    public void refreshCountDown() {
        notifyDataSetChanged();
    }

    // 本场结束
    public void onCountDownFinished() {
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView itemView = new TextView(context);
        int padding = DensityUtil.dpToPx(context, 12.0);
        itemView.setPadding(padding, padding, padding, padding);
        return new GoodsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        EveryRushGoodsBean item = goodsList.get(position);
        long t = item.getCountTime();
        holder.text.setText(context.getString(R.string.every_rush_goods, item.getTitle(),
                PriceFormatter.format(item.getPrice()), t / 3600, t / 60 % 60, t % 60));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        final TextView text;

        GoodsHolder(TextView itemView) {
            super(itemView);
            text = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
