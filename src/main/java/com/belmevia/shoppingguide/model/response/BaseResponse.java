/*
 * Wraps any payload. The presenters treat status 0 as success and read data only then.
 */
package com.belmevia.shoppingguide.model.response;

public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() { return status; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
