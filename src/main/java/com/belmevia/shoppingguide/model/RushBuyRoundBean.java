/*
 * round is sent as the round param of ddq/list requests, and round_show travels beside it. Being
 * Serializable lets it pass through Java serialization.
 */
package com.belmevia.shoppingguide.model;

import java.io.Serializable;

public class RushBuyRoundBean implements Serializable {
    private String round, round_show;

    public String getRound() { return round; }
    public void setRound(String round) { this.round = round; }
    public String getRound_show() { return round_show; }
    public void setRound_show(String round_show) { this.round_show = round_show; }
}
