/*
 * Holds one url; both app/link and search/url return it.
 */
package com.belmevia.shoppingguide.model.response;

public class UrlData {
    private String url;

    public String getUrl() { return url; }
}
