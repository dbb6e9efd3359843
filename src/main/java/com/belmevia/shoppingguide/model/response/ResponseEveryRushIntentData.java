/*
 * Response of ddq/miu, whose data object holds only a url. It is declared flat instead of through
 * BaseResponse.
 */
package com.belmevia.shoppingguide.model.response;

public class ResponseEveryRushIntentData {
    private int status;
    private IntentData data;

    public int getStatus() { return status; }
    public IntentData getData() { return data; }

    public static class IntentData {
        private String url;

        public String getUrl() { return url; }
    }
}
