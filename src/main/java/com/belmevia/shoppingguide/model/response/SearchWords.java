/*
 * Payload of search/words: two string lists, hot and category.
 */
package com.belmevia.shoppingguide.model.response;

import java.util.List;

public class SearchWords {
    private List<String> hot, category;

    public List<String> getHot() { return hot; }
    public List<String> getCategory() { return category; }
}
