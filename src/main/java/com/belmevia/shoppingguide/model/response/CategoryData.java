/*
 * Payload of goods/category: header_image goes to the first list header and goods fill the list.
 */
package com.belmevia.shoppingguide.model.response;

import com.belmevia.shoppingguide.model.GoodsNormalBean;

import java.util.List;

public class CategoryData {
    private String header_image;
    private List<GoodsNormalBean> goods;

    public String getHeader_image() { return header_image; }
    public List<GoodsNormalBean> getGoods() { return goods; }
}
