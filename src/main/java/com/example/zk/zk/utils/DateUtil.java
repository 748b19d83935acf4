package com.example.zk.zk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversion between epoch milliseconds and date text, in the device's time zone.
 */
public class DateUtil {

    /**
     * 毫秒转为 pattern 格式的时间，例如 "HH:mm"
     */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(milliseconds));
    }

    /**
     * pattern 格式的时间转为毫秒，无法解析时返回 0
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
