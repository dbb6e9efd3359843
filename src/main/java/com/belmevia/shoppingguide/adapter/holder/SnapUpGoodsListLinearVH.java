/*
 * Shows one product in the linear snap-up list. The constructor binds the annotated views through
 * ButterKnife. bindGoods then fills them from a GoodsNormalBean: it loads the picture through
 * PicLoader and toggles the NEW flag and coupon background. It also sets the title, sale count and
 * PriceFormatter-formatted coupon and price.
 */
package com.belmevia.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.GoodsNormalBean;
import com.belmevia.shoppingguide.util.format.PriceFormatter;
import com.belmevia.shoppingguide.util.picload.PicLoader;

/**
 * 提 述：抢购-商品列表(线性)VH
 */

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;//商品图片
    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;//优惠券额度
    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;//商品描述
    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;//商品现价 全额
    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;//销售数量
    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;//是否新品 NEW
    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;//领劵背景布局
    /**
     * Only used as the context for PicLoader.
     */
    private Context context;

    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Fills every @Bind field from itemView. This must happen before bindGoods, which reads
        // them all.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    /**
     * 绑定抢购商品信息
     *
     * @param goodsNormalBean 商品信息
     * @param position        位置
     */
    public void bindGoods(final GoodsNormalBean goodsNormalBean, int position) {
        PicLoader.loadImage(context, goodsNormalBean.getImage(), item_snap_recycler_image_goods_pic);

        // An is_new of 0 shows the NEW flag with the coupon1 gradient; any other value hides the
        // flag and uses the other gradient. Both branches set both views, so a recycled row never
        // keeps the previous item's flag or background.
        if (goodsNormalBean.getIs_new() == 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }

        item_snap_recycler_tv_goods_name.setText(goodsNormalBean.getTitle());
        // Coupon value and price both pass through PriceFormatter, so the two amounts share one
        // display format.
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsNormalBean.getCoupon_value()));
        item_snap_recycler_tv_sale_num.setText(goodsNormalBean.getSell_num());
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsNormalBean.getPrice()));
    }
}
