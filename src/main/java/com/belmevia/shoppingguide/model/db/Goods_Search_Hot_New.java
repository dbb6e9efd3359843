/*
 * A search keyword whose name AllSearchPresenterImpl places in the search box and searches for.
 * Its setters let callers build one by hand as well as through parsing.
 */
package com.belmevia.shoppingguide.model.db;

public class Goods_Search_Hot_New {
    private int act;
    private String name, describe;

    public int getAct() { return act; }
    public void setAct(int act) { this.act = act; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
}
