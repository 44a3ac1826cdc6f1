package com.drameto.TaiwanWeatherInformation.common.model.forecast;

/**
 * 風向角度與方位文字的換算。
 */
public final class ForecastWind {

    private static final String[] COMPASS_8 = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    private ForecastWind() { }

    /**
     * 角度（0 = 北，順時針）換成八方位，例：30 → NE，350 → N；null 或非數字回傳 null。
     */
    public static String degToCompass(Double degrees) {
        if (degrees == null || degrees.isNaN() || degrees.isInfinite()) return null;
        double d = degrees % 360.0;
        if (d < 0) d += 360.0;
        // Each sector is 45 degrees wide and centred on its direction, so 22.5 already counts as NE.
        int index = (int) Math.floor((d + 22.5) / 45.0) % 8;
        return COMPASS_8[index];
    }
}
