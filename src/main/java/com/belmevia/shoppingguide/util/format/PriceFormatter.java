/*
 * Rounds half up to two decimals, so 8.805 gives ¥8.81 and 9.9 gives ¥9.90; non-numeric text
 * throws NumberFormatException.
 */
package com.belmevia.shoppingguide.util.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格格式化：带人民币符号，保留两位小数
 */
public class PriceFormatter {
    public static String format(String price) {
        if (price == null) return "";
        return "¥" + new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
