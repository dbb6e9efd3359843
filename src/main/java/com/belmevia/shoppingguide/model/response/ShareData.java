/*
 * Payload of app/share: a text and a url, both plain strings.
 */
package com.belmevia.shoppingguide.model.response;

public class ShareData {
    private String text, url;

    public String getText() { return text; }
    public String getUrl() { return url; }
}
