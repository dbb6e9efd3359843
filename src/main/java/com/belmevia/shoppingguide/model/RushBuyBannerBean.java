/*
 * A url and image pair from the ddq/list banners, shown in DdqListPresenterImpl's header banner.
 */
package com.belmevia.shoppingguide.model;

public class RushBuyBannerBean {
    private String url, image;

    public String getUrl() { return url; }
    public String getImage() { return image; }
}
