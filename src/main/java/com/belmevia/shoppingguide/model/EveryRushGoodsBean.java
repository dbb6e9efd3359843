/*
 * Holds one rush-buy goods item as requestEveryRush delivers it, plus three display values that
 * the caller sets. Gson skips transient fields, so countTime, rushRoundTag and countTag stay 0 or
 * null after parsing. They must be set before RecHalfFareIngListAdapter1120 binds the item.
 */
package com.belmevia.shoppingguide.model;

public class EveryRushGoodsBean {
    private String id, title, image, price, start_time;
    private long qiang_sort, server_time;
    private transient long countTime;
    private transient String rushRoundTag;
    private transient int countTag;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getPrice() { return price; }
    public String getStart_time() { return start_time; }
    public long getQiang_sort() { return qiang_sort; }
    public long getServer_time() { return server_time; }
    public long getCountTime() { return countTime; }
    public void setCountTime(long countTime) { this.countTime = countTime; }
    public String getRushRoundTag() { return rushRoundTag; }
    public void setRushRoundTag(String rushRoundTag) { this.rushRoundTag = rushRoundTag; }
    public int getCountTag() { return countTag; }
    public void setCountTag(int countTag) { this.countTag = countTag; }
}
