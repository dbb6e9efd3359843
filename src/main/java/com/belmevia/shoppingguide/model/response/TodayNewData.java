/*
 * Payload of index/new: goods, the string list xbtj, banners, ads and double_eleven entries. Each
 * list comes from the JSON key of the same name through Gson, so a key the server leaves out
 * yields null rather than an empty list.
 */
package com.belmevia.shoppingguide.model.response;

import com.belmevia.shoppingguide.model.CommonDoubleElevenBean;
import com.belmevia.shoppingguide.model.GoodsNormalBean;
import com.belmevia.shoppingguide.model.TodayNewBannerBean;
import com.belmevia.shoppingguide.model.db.Ad_Popularize_Data;

import java.util.List;

public class TodayNewData {
    private List<GoodsNormalBean> goods;
    private List<String> xbtj;
    private List<TodayNewBannerBean> banners;
    private List<Ad_Popularize_Data> ads;
    private List<CommonDoubleElevenBean> double_eleven;

    public List<GoodsNormalBean> getGoods() { return goods; }
    public List<String> getXbtj() { return xbtj; }
    public List<TodayNewBannerBean> getBanners() { return banners; }
    public List<Ad_Popularize_Data> getAds() { return ads; }
    public List<CommonDoubleElevenBean> getDouble_eleven() { return double_eleven; }
}
