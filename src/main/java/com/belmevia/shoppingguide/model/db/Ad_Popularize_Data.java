/*
 * Pairs img_url with url; HomeData's float_ad and TodayNewData's ads list both use it.
 */
package com.belmevia.shoppingguide.model.db;

public class Ad_Popularize_Data {
    private String img_url, url;

    public String getImg_url() { return img_url; }
    public String getUrl() { return url; }
}
