/*
 * Response of ddq/every. Unlike BaseResponse, it carries the goods list directly in data and has
 * no msg.
 */
package com.belmevia.shoppingguide.model.response;

import com.belmevia.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

public class ResponseEveryRush {
    private int status;
    private List<EveryRushGoodsBean> data;

    public int getStatus() { return status; }
    public List<EveryRushGoodsBean> getData() { return data; }
}
