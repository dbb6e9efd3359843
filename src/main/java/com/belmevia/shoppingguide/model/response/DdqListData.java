/*
 * Payload of ddq/list: the round, the goods and optional banners. DdqListPresenterImpl shows
 * banners only when the list is non-null and non-empty. It hands goods to the adapter as given.
 */
package com.belmevia.shoppingguide.model.response;

import com.belmevia.shoppingguide.model.GoodsNormalBean;
import com.belmevia.shoppingguide.model.RushBuyBannerBean;
import com.belmevia.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

public class DdqListData {
    private RushBuyRoundBean round;
    private List<GoodsNormalBean> goods;
    private List<RushBuyBannerBean> banners;

    public RushBuyRoundBean getRound() { return round; }
    public List<GoodsNormalBean> getGoods() { return goods; }
    public List<RushBuyBannerBean> getBanners() { return banners; }
}
