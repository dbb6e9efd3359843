/*
 * Pairs a url with an image, parsed by Gson from TodayNewData's double_eleven list.
 */
package com.belmevia.shoppingguide.model;

public class CommonDoubleElevenBean {
    private String url, image;

    public String getUrl() { return url; }
    public String getImage() { return image; }
}
