/*
 * Decides whether a moment is day or night for a town, with all times as seconds of the day in
 * Asia/Taipei. resolveSunTimesSec first computes sunrise and sunset from the town's coordinates
 * through TownInfoRepository and sunTimesAt. If that fails, it falls back to the strings on the
 * TownNowItem. isDay compares the current second of the day with that pair, or with 06:00 and
 * 18:00 when neither source gives a usable pair.
 */
package com.drameto.TaiwanWeatherInformation.common.model;

import BriveVo.Refreshable;
import BriveVo.TownInfoRepository;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 晝夜判定：需要「這個鄉鎮的天亮天黑」。兩個來源，依序嘗試：
 * <ul>
 *   <li>{@code app}：依鄉鎮座標在本機計算日出日落。</li>
 *   <li>{@code backend}：讀 API 下發的日出/日落字串。</li>
 * </ul>
 *
 * <b>都取不到</b>時回退常數 {@link #FALLBACK_RISE_SEC} / {@link #FALLBACK_SET_SEC}。
 */
public final class WeatherDayNight {
    private WeatherDayNight() { }

    public static final int SRC_APP = 0;
    public static final int SRC_BACKEND = 1;

    private static final int FALLBACK_RISE_SEC = 6 * 3600;    // 06:00
    private static final int FALLBACK_SET_SEC = 18 * 3600;    // 18:00

    public static final TimeZone TAIPEI = TimeZone.getTimeZone("Asia/Taipei");

    /**
     * 解析 "HH:mm[:ss]"（前面可帶以空白分隔的日期），回當日秒數；無效回 -1。
     */
    private static int hmsOfDay(String hms) {
        if (hms == null) return -1;
        try {
            String s = hms.trim();
            int sp = s.indexOf(' ');
            // Everything up to the first space is dropped, so "<date> 05:21:30" parses like
            // "05:21:30" and gives 5*3600+21*60+30 = 19290.
            if (sp >= 0) s = s.substring(sp + 1);
            String[] p = s.split(":");
            if (p.length < 2) return -1;
            int h = Integer.parseInt(p[0].trim());
            int m = Integer.parseInt(p[1].trim());
            int sec = p.length >= 3 ? Integer.parseInt(p[2].trim()) : 0;
            // Hours and minutes are range-checked; seconds are not.
            if (h < 0 || h > 23 || m < 0 || m > 59) return -1;
            return h * 3600 + m * 60 + sec;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 是否為白天（rise &lt;= now &lt; set）；取不到日出日落時用 06:00 / 18:00。
     */
    public static boolean isDay(Context ctx, long nowMs, TownNowItem item) {
        // The current time and the sun times are both seconds of the day in Taipei, so they
        // compare directly.
        int sec = taipeiSecondOfDay(nowMs);
        int[] rs = resolveSunTimesSec(ctx, nowMs, item);
        int rise, set;
        if (rs != null) { rise = rs[0]; set = rs[1]; }
        else { rise = FALLBACK_RISE_SEC; set = FALLBACK_SET_SEC; }
        // Sunrise counts as day and sunset does not: with set at 64800 (18:00), exactly 18:00:00
        // counts as night.
        boolean day = sec >= rise && sec < set;
        if (item != null) {
            String t = item.getTownId();
        }
        return day;
    }

    private static final String TAG = "WeatherDayNight";

    // ── internals ──
    private static int[] calcSun(Context ctx, long nowMs, TownNowItem item) {
        if (ctx == null || item == null) return null;
        try {
            String townId = item.getTownId();
            if (townId == null || townId.isEmpty()) return null;
            TownInfo info = TownInfoRepository.getInstance(ctx).getTownInfo(townId);
            // Coordinates of exactly 0,0 are treated as missing.
            if (info == null || (info.x == 0.0 && info.y == 0.0)) return null;
            // y is passed as the latitude and x as the longitude.
            return sunTimesAt(info.y, info.x, nowMs);
        } catch (Exception e) {
            return null;
        }
    }

    private static int[] fromBackend(TownNowItem item) {
        if (item == null) return null;
        int rise = hmsOfDay(item.getSunRise());
        int set = hmsOfDay(item.getSunSet());
        if (rise < 0 || set < 0) return null;
        return new int[]{rise, set};
    }

    /**
     * 解析「此鄉鎮此時此刻」的日出/日落（秒/日 Asia/Taipei）：先用座標計算，不可用再用後端值；
     * 回 new int[]{rise,set,src}（src = SRC_APP / SRC_BACKEND），都取不到回 null。
     */
    public static int[] resolveSunTimesSec(Context ctx, long nowMs, TownNowItem item) {
        int[] app = calcSun(ctx, nowMs, item);
        // A pair is usable only if both times are non-negative and sunrise comes strictly before
        // sunset; otherwise the next source is tried.
        if (app != null && app[0] >= 0 && app[1] >= 0 && app[0] < app[1]) {
            return new int[]{app[0], app[1], SRC_APP};
        }
        int[] bh = fromBackend(item);
        if (bh != null && bh[0] >= 0 && bh[1] >= 0 && bh[0] < bh[1]) {
            return new int[]{bh[0], bh[1], SRC_BACKEND};
        }
        return null;
    }

    /** 指定座標、指定時刻的日出日落（秒/日 Asia/Taipei）；算不出回 null。*/
    public static int[] sunTimesAt(double lat, double lng, long nowMs) {
        try {
            if (Double.isNaN(lat) || Double.isNaN(lng)) return null;
            if (lat == 0.0 && lng == 0.0) return null;
            Refreshable day = Refreshable.createDateRange(lat, lng, new Date(nowMs), TAIPEI);
            // Sunrise is read from view and sunset from loader of the returned object.
            Date rise = (Date) day.view;
            Date set = (Date) day.loader;
            if (rise == null || set == null) return null;
            int r = taipeiSecondOfDay(rise.getTime());
            int s = taipeiSecondOfDay(set.getTime());
            return new int[]{r, s};
        } catch (Exception e) {
            return null;
        }
    }

    /** 從 Unix ms 取 Asia/Taipei 一天中的秒（0..86399）。*/
    private static int taipeiSecondOfDay(long ms) {
        // The calendar always uses the Taipei zone, whatever the device zone is, so 00:00 UTC maps
        // to 28800 (08:00).
        Calendar c = Calendar.getInstance(TAIPEI);
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY) * 3600
                + c.get(Calendar.MINUTE) * 60
                + c.get(Calendar.SECOND);
    }

    public static String formatHm(int secs) {
        // Hours wrap past one day: 23400 gives 06:30 and 90000 gives 01:00. Any seconds left over
        // after the minutes are dropped.
        int h = (secs / 3600) % 24;
        int m = (secs % 3600) / 60;
        return String.format(Locale.US, "%02d:%02d", h, m);
    }

}
