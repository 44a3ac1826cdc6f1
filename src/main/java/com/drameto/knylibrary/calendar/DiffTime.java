/*
 * Formats the gap between a timestamp string and the current time as a count of its largest
 * non-zero unit, followed by a past or future suffix.
 */
package com.drameto.knylibrary.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 取得時差
 */
public class DiffTime {
    /**
     * 從 "yyyy-MM-dd HH:mm:ss" 格式的指定日期 到 現在時間的差別
     *
     * @param date_str ex. "2016-01-26 11:39:30"
     * @return ex: 5 天前 / 5 天後
     */
    public static String getDiffNowByChinese(String date_str) {
        if (date_str == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input is read as Asia/Taipei time whatever the device's own zone is.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));

        Date now = new Date();
        Date target;
        try {
            target = simpleDateFormat.parse(date_str);   //轉成Date
        } catch (ParseException e) {
            // Unparseable text gives an empty string, just as null input does.
            return "";
        }
        long fixDateValue = target.getTime();
        long now_value = now.getTime();
        long diff = now_value - fixDateValue;
        // 未來的日期也以正值計算各單位
        long absDiff = Math.abs(diff);

        // 秒
        long second = absDiff / 1000 % 60;
        // 分鐘
        long minute = absDiff / 60000 % 60;
        // 時
        long hour = absDiff / 3600000 % 24;

        // 天
        long day = absDiff / (1000 * 60 * 60 * 24);

        StringBuilder result = new StringBuilder();

        // Only the largest non-zero unit is written: a date 3 h 5 min ago gives absDiff 11,100,000
        // ms, so day 0, hour 3 and minute 5, and only the hour count appears; under one second no
        // count is written, only the suffix.
        if (day > 0) {
            result.append(day).append(" \u5929");
        } else if (hour > 0) {
            result.append(hour).append(" \u5c0f\u6642");
        } else if (minute > 0) {
            result.append(minute).append(" \u5206\u9418");
        } else if (second > 0) {
            result.append(second).append(" \u79d2");
        }

        // A diff of zero gets the future suffix.
        if (diff > 0) {
            result.append("\u524d");
        } else {
            result.append("\u5f8c");
        }
        return result.toString();
    }


}
