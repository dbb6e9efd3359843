/*
 * Shows goods in a RecyclerView between any number of caller-built header holders and an optional
 * footer holder. View types encode the slot: header i gets type i+1, goods share 0 and the footer
 * -1. That lets onCreateViewHolder return the stored header or footer instance and inflate only
 * goods rows. spanSizeLookup reads the same types to size grid cells.
 */
package com.belmevia.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.belmevia.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器：头部VH + 商品(SnapUpGoodsListLinearVH) + 尾部VH，头尾占满一行
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = -1;

    private final Context context;
    /**
     * Header holders are kept in the order they were added, and that order is their order on
     * screen. addHeader does not notify, so the caller must refresh the list for a new header to
     * appear.
     */
    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private RecyclerView.ViewHolder footer;
    private List<GoodsNormalBean> goodsList = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
    }

    public void setFooter(RecyclerView.ViewHolder footer) {
        this.footer = footer;
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        // Copies the caller's list so later appends do not reach it. A null list throws in the
        // ArrayList constructor.
        this.goodsList = new ArrayList<>(goodsList);
        notifyDataSetChanged();
    }

    public void addGoodsList(List<GoodsNormalBean> more) {
        // Appends to the internal copy, which pushes the footer down by more.size() positions.
        goodsList.addAll(more);
        notifyDataSetChanged();
    }

    public int getGoodsCount() {
        return goodsList.size();
    }

    /**
     * 头尾在网格中占满一行
     */
    public GridLayoutManager.SpanSizeLookup spanSizeLookup(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return getItemViewType(position) == TYPE_GOODS ? 1 : spanCount;
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // With two headers, positions 0 and 1 give types 1 and 2, which never collide with 0
            // or -1.
            return position + 1;
        }
        // Any position past the headers and goods is the footer. With 2 headers and 5 goods,
        // position 6 is goods index 4 and position 7 is the footer.
        return position - headers.size() < goodsList.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Returns the one stored footer. This type only occurs when getItemCount has counted a
            // non-null footer.
            return footer;
        }
        if (viewType > TYPE_GOODS) {
            // Undoes the +1 from getItemViewType to pick the header, which is reused as it is.
            return headers.get(viewType - 1);
        }
        // A GridLayoutManager gets the grid item layout and any other manager gets the linear one.
        // Both bind through the same holder class.
        int layout = ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager
                ? R.layout.item_goods_grid : R.layout.item_snap_goods_list_linear;
        return new SnapUpGoodsListLinearVH(LayoutInflater.from(context).inflate(layout, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SnapUpGoodsListLinearVH) {
            // Only goods rows are bound; headers and footer keep what their owners set. The index
            // removes the header offset, so with 2 headers position 2 binds goods 0.
            int index = position - headers.size();
            ((SnapUpGoodsListLinearVH) holder).bindGoods(goodsList.get(index), index);
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one row only once it is set.
        return headers.size() + goodsList.size() + (footer == null ? 0 : 1);
    }
}
