/*
 * Payload of index/home: the hot_search and effects_url strings, one float_ad entry and the
 * classify list. Gson fills each field from the JSON key of the same name, and a missing key
 * leaves null.
 */
package com.belmevia.shoppingguide.model.response;

import com.belmevia.shoppingguide.model.db.Ad_Popularize_Data;
import com.belmevia.shoppingguide.model.db.Today_Classify;

import java.util.List;

public class HomeData {
    private String hot_search, effects_url;
    private Ad_Popularize_Data float_ad;
    private List<Today_Classify> classify;

    public String getHot_search() { return hot_search; }
    public String getEffects_url() { return effects_url; }
    public Ad_Popularize_Data getFloat_ad() { return float_ad; }
    public List<Today_Classify> getClassify() { return classify; }
}
