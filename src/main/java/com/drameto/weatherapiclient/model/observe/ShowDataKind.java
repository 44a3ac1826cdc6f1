/*
 * Lists the kinds of value a display can show. RainfallItem.getRainFallData handles only the
 * RAINFALL_ constants and ObserveWeatherNowItem.getData_String only the WN_ ones; other constants
 * give -1 or "-" there.
 */
package com.drameto.weatherapiclient.model.observe;

import java.io.Serializable;

public enum ShowDataKind implements Serializable
{
    // 空品
    AQ_AQI,
    AQ_PM2_5,
    AQ_PM2_5_AVG,
    AQ_PM10,
    AQ_PM10_AVG,
    AQ_CO,
    AQ_CO_8h,
    AQ_O3,
    AQ_O3_8h,
    AQ_SO2,
    AQ_NO,
    AQ_NO2,
    AQ_NOx,

    //雨量
    RAINFALL_MINUTE_10,
    RAINFALL_HOUR_1,
    RAINFALL_HOUR_3,
    RAINFALL_HOUR_6,
    RAINFALL_HOUR_12,
    RAINFALL_HOUR_24,
    RAINFALL_TODAY,

    // 氣象站
    WN_SITE,
    WN_TEMP,
    WN_HUMD,
    WN_PRES,
    WN_RAIN,
    WN_WIND,
    WN_WIND_SPEED,

    //地震
    QUAKE_MAGNITUDE,
    QUAKE_INTENSITY
}
