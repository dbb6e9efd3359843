/*
 * One goods entry shared by the category, ddq list, nine and new-goods payloads. Gson fills each
 * field from the JSON key of the same name, and GoodsListAdapter binds each entry to its goods
 * holder.
 */
package com.belmevia.shoppingguide.model;

public class GoodsNormalBean {
    private String id, title, image, price, coupon_value, sell_num, cid, tag, time;
    private int is_new;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getPrice() { return price; }
    public String getCoupon_value() { return coupon_value; }
    public String getSell_num() { return sell_num; }
    public int getIs_new() { return is_new; }
    public String getCid() { return cid; }
    public String getTag() { return tag; }
    public String getTime() { return time; }
}
