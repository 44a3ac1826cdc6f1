/*
 * Turns a weather value into a drawable id from MapDrawableIds. A numeric code is looked up in a
 * fixed array indexed by code to get a category string. The category is then switched on to pick
 * an icon, and isDaytime chooses between two icons for sunny and partly cloudy. iconOfWire sits on
 * top and sends a raw string down the code path or the category path, depending on whether it is
 * all digits. Unknown, null or out-of-range input ends at the transparent icon.
 */
package com.drameto.TaiwanWeatherInformation.common.model;

import BriveVo.MapDrawableIds;

/**
 * CWA 天氣代碼 → 圖示對照。
 * <p>
 * 天氣原始值有兩種表示：
 * <ul>
 *   <li>數字字串代碼，如 {@code "1"}（晴天）、{@code "17"}（雷雨）；</li>
 *   <li>英文類別，如 {@code "sunny"}、{@code "thunderstorm"}。</li>
 * </ul>
 */
public final class WeatherIconTable {

    /**
     * Holds only static members, so instances are blocked.
     */
    private WeatherIconTable() {}

    /** 天氣類別字串。 */
    public static final String SUNNY = "sunny";
    public static final String PARTLYCLOUDY = "partlycloudy";
    public static final String CLOUDY = "cloudy";
    public static final String RAINY = "rainy";
    public static final String THUNDERSTORM = "thunderstorm";
    public static final String SNOWY = "snowy";
    public static final String NONE = "none";

    /** CWA 代碼 → 類別；索引即為代碼，未定義者為 null（交由預設處理）。 */
    private static final String[] BY_CWA_CODE = new String[43];
    static {
        // Index 0 is never set, so code 0 maps to null; the array size of 43 must stay one above
        // the highest code filled here, or this block throws at class load.
        BY_CWA_CODE[1] = SUNNY;
        BY_CWA_CODE[2] = PARTLYCLOUDY;
        BY_CWA_CODE[3] = PARTLYCLOUDY;
        BY_CWA_CODE[4] = CLOUDY;
        BY_CWA_CODE[5] = CLOUDY;
        BY_CWA_CODE[6] = CLOUDY;
        BY_CWA_CODE[7] = CLOUDY;
        BY_CWA_CODE[8] = RAINY;
        BY_CWA_CODE[9] = RAINY;
        BY_CWA_CODE[10] = RAINY;
        BY_CWA_CODE[11] = RAINY;
        BY_CWA_CODE[12] = RAINY;
        BY_CWA_CODE[13] = RAINY;
        BY_CWA_CODE[14] = RAINY;
        BY_CWA_CODE[15] = THUNDERSTORM;
        BY_CWA_CODE[16] = THUNDERSTORM;
        BY_CWA_CODE[17] = THUNDERSTORM;
        BY_CWA_CODE[18] = THUNDERSTORM;
        BY_CWA_CODE[19] = RAINY;
        BY_CWA_CODE[20] = RAINY;
        BY_CWA_CODE[21] = THUNDERSTORM;
        BY_CWA_CODE[22] = THUNDERSTORM;
        BY_CWA_CODE[23] = SNOWY;
        BY_CWA_CODE[24] = SUNNY;
        BY_CWA_CODE[25] = PARTLYCLOUDY;
        BY_CWA_CODE[26] = PARTLYCLOUDY;
        BY_CWA_CODE[27] = CLOUDY;
        BY_CWA_CODE[28] = CLOUDY;
        BY_CWA_CODE[29] = RAINY;
        BY_CWA_CODE[30] = RAINY;
        BY_CWA_CODE[31] = RAINY;
        BY_CWA_CODE[32] = RAINY;
        BY_CWA_CODE[33] = THUNDERSTORM;
        BY_CWA_CODE[34] = THUNDERSTORM;
        BY_CWA_CODE[35] = THUNDERSTORM;
        BY_CWA_CODE[36] = THUNDERSTORM;
        BY_CWA_CODE[37] = SNOWY;
        BY_CWA_CODE[38] = RAINY;
        BY_CWA_CODE[39] = RAINY;
        // Code 40 maps to NONE, which iconOf turns into the transparent icon, the same result as
        // an unmapped code.
        BY_CWA_CODE[40] = NONE;
        BY_CWA_CODE[41] = THUNDERSTORM;
        BY_CWA_CODE[42] = SNOWY;
    }

    /** CWA 代碼 → 類別；超出範圍時回 null。 */
    public static String categoryOfCwaCode(int code) {
        // Negative codes and codes of 43 or more return null instead of throwing, and iconOf then
        // treats that as unknown.
        return (code >= 0 && code < BY_CWA_CODE.length) ? BY_CWA_CODE[code] : null;
    }

    /** 類別 → drawable id（找不到時回透明）。 */
    public static int iconOf(String category, boolean isDaytime) {
        // Needed because switching on a null String throws NullPointerException.
        if (category == null) return MapDrawableIds.big_weather_transparent;
        switch (category) {
            // Only this case and PARTLYCLOUDY depend on isDaytime; the others return one icon at
            // any hour.
            case SUNNY:         return isDaytime ? MapDrawableIds.ic_weather_boundary_08 : MapDrawableIds.ic_weather_boundary_09;
            case PARTLYCLOUDY:  return isDaytime ? MapDrawableIds.ic_weather_boundary_04 : MapDrawableIds.ic_weather_boundary_06;
            case CLOUDY:        return MapDrawableIds.ic_weather_boundary_10;
            case RAINY:         return MapDrawableIds.ic_weather_boundary_05;
            case THUNDERSTORM:  return MapDrawableIds.ic_weather_boundary_01;
            case SNOWY:         return MapDrawableIds.ic_weather_boundary_02;
            case NONE:          return MapDrawableIds.big_weather_transparent;
            // Matching is exact and case-sensitive, so "Sunny" or " sunny" lands here.
            default:            return MapDrawableIds.big_weather_transparent;
        }
    }

    /** CWA 代碼直接得 drawable id。 */
    public static int iconOfCwaCode(int code, boolean isDaytime) {
        return iconOf(categoryOfCwaCode(code), isDaytime);
    }

    /**
     * 依線上格式將天氣原始值解析為 drawable id；同時相容數字代碼與英文類別格式。
     */
    public static int iconOfWire(String wire, boolean isDaytime) {
        if (wire == null || wire.isEmpty()) return MapDrawableIds.big_weather_transparent;
        if (isDigits(wire)) {
            try {
                // Example: "017" parses to 17, which maps to THUNDERSTORM and then
                // ic_weather_boundary_01; a digit string too large for int, such as "99999999999",
                // throws and yields transparent.
                return iconOfCwaCode(Integer.parseInt(wire), isDaytime);
            } catch (NumberFormatException e) {
                return MapDrawableIds.big_weather_transparent;
            }
        }
        // Anything with a non-digit character, including "-5" or "1 ", is treated as a category
        // name and usually falls to the default.
        return iconOf(wire, isDaytime);
    }

    /**
     * Accepts only ASCII 0 to 9, so a sign, a space or a non-ASCII digit sends the value down the
     * category path.
     */
    private static boolean isDigits(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) < '0' || s.charAt(i) > '9') return false;
        }
        return true;
    }
}
