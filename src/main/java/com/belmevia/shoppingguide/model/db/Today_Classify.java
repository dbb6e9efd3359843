/*
 * A cid and name pair parsed from HomeData's classify list.
 */
package com.belmevia.shoppingguide.model.db;

public class Today_Classify {
    private String cid, name;

    public String getCid() { return cid; }
    public String getName() { return name; }
}
