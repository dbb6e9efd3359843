package com.belmevia.shoppingguide.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间换算，结果均为秒
 */
public class TimeUtils {
    /**
     * "yyyy-MM-dd HH:mm:ss" 转为unix时间（秒），解析失败返回0
     */
    public static long parseMillis(String time) {
        try {
            // The text is read in the device's default time zone, and the milliseconds from
            // getTime are divided by 1000, dropping any fraction.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * 抢购场次时长（qiang_sort，秒）
     */
    public static long sortToMillis(long qiangSort) {
        // Returns its argument unchanged.
        return qiangSort;
    }
}
