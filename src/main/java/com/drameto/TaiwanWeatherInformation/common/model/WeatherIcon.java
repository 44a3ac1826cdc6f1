/*
 * Treats a formatted time string as day when its hour is 6 through 17. It uses a fixed 06:00–18:00
 * window and no real sun times.
 */
package com.drameto.TaiwanWeatherInformation.common.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 依時間字串判斷晝夜（06:00–18:00 為白天）。
 */
public final class WeatherIcon {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private WeatherIcon() { }

    /** 以預設格式判斷。*/
    public static boolean isDayFromTimeString(String timeStr) {
        return isDayFromTimeString(timeStr, DEFAULT_FORMAT);
    }

    /** 依指定格式解析時間字串並判斷是否為白天；解析失敗視為白天。*/
    public static boolean isDayFromTimeString(String timeStr, String format) {
        try {
            // Parsing and reading the hour both use the device's default zone, so the hour matches
            // the hour written in the string.
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.TAIWAN);
            Date date = sdf.parse(timeStr);
            calendar.setTime(date);
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            return hourOfDay >= 6 && hourOfDay < 18;
        } catch (Exception e) {
            // 判斷不出時一律當白天
        }
        // Null input throws inside parse, so it also returns true here.
        return true;
    }
}
