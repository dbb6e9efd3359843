/*
 * Joins a page and an id with an underscore, so home and 5 give home_5.
 */
package com.belmevia.shoppingguide.util;

/**
 * 统计页面名称拼接
 */
public class StatKeys {
    public static String buildKey(String page, String id) {
        return page + "_" + id;
    }
}
