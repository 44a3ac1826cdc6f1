/*
 * Holds durations as int counts of CACHE_1_SEC, each unit built by multiplying the one before it,
 * and per-dataset expiry values derived from those units. The EXPIRE_ fields are public static but
 * not final, so any code can reassign them at runtime, and every later read sees the new value.
 */
package com.drameto.weatherapiclient;

public class CacheTime {
    public static final int CACHE_1_SEC = 1;
    public static final int CACHE_1_MINUTE = 60 * CACHE_1_SEC;
    public static final int CACHE_1_HOUR = 60 * CACHE_1_MINUTE;
    /**
     * Each unit multiplies the previous one: a day is 24 × 3,600 = 86,400 and a week is 604,800.
     */
    public static final int CACHE_1_DAY = 24 * CACHE_1_HOUR;
    public static final int CACHE_1_WEEK = 7 * CACHE_1_DAY;
    /**
     * A month is a flat 30 days (2,592,000) and a year is 365 days (31,536,000), both well inside
     * the int range.
     */
    public static final int CACHE_1_MONTH = 30 * CACHE_1_DAY;
    public static final int CACHE_1_YEAT = 365 * CACHE_1_DAY;
    /**
     * Integer.MAX_VALUE is 2,147,483,647, about 68 years of CACHE_1_SEC; adding anything to it
     * overflows to a negative int.
     */
    public static final int CACHE_MAX = Integer.MAX_VALUE;

    /**
     * Six hours, so 6 × 3,600 = 21,600.
     */
    public static int EXPIRE_URL = 6 * CACHE_1_HOUR;
    public static int EXPIRE_CAP = 5 * CACHE_1_MINUTE;
    public static int EXPIRE_NEWS = 5 * CACHE_1_MINUTE;

    public static int EXPIRE_STORE = 1 * CACHE_1_MINUTE;
    public static int EXPIRE_VIDEO_LIST = 10 * CACHE_1_MINUTE;

    public static int EXPIRE_APP_CONFIG_DATA = 1 * CACHE_1_MINUTE;

    public static int EXPIRE_ALL_TOWN_NOW = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_ALL_TOWN_NOW_IN_CITY = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_TOWN_2_DAY = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_TOWN_1_WEEK = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_TOWN_NOW_WEATHER = 10 * CACHE_1_MINUTE;

    public static int EXPIRE_WEATHER_NOW = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_AIR_QUALITY_LAST = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_AIR_QUALITY = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_UVI_LAST = 10 * CACHE_1_MINUTE;

    public static int EXPIRE_UVI = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_ERMI_LAST = 5 * CACHE_1_MINUTE;
    public static int EXPIRE_ERMI = 5 * CACHE_1_MINUTE;

    public static int EXPIRE_EARTHQUAKE_LAST = 1 * CACHE_1_MINUTE;
    public static int EXPIRE_FORECAST_ALL_CITY_36HOURS = 10 * CACHE_1_MINUTE;

    public static int EXPIRE_RAINFALL = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_FORECAST_CITY_WEATHER_ASSISTANT = 10 * CACHE_1_MINUTE;
    public static int EXPIRE_FORECAST_CITY_ONE_WEEK = 10 * CACHE_1_MINUTE;
}
