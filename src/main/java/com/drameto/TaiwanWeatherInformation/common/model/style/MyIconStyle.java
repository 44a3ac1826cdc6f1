package com.drameto.TaiwanWeatherInformation.common.model.style;

/**
 * 圖標繪製樣式
 */
public enum MyIconStyle {
    /** 空白 */
    NULL,
    /** 地震震度級數 0 */
    EARTHQUAKE_INTENSITY_SCALE_00,
    /** 地震震度級數 1 */
    EARTHQUAKE_INTENSITY_SCALE_01,
    /** 地震震度級數 2 */
    EARTHQUAKE_INTENSITY_SCALE_02,
    /** 地震震度級數 3 */
    EARTHQUAKE_INTENSITY_SCALE_03,
    /** 地震震度級數 4 */
    EARTHQUAKE_INTENSITY_SCALE_04,
    /** 地震震度級數 5弱 */
    EARTHQUAKE_INTENSITY_SCALE_05_lower,
    /** 地震震度級數 5強 */
    EARTHQUAKE_INTENSITY_SCALE_05_upper,
    /** 地震震度級數 6弱 */
    EARTHQUAKE_INTENSITY_SCALE_06_lower,
    /** 地震震度級數 6強 */
    EARTHQUAKE_INTENSITY_SCALE_06_upper,
    /** 地震震度級數 7 */
    EARTHQUAKE_INTENSITY_SCALE_07,


    /** 紫外線指數等級 0 */
    UVI_LEVLE_00,
    /** 紫外線指數等級 1 */
    UVI_LEVLE_01,
    /** 紫外線指數等級 2 */
    UVI_LEVLE_02,
    /** 紫外線指數等級 3 */
    UVI_LEVLE_03,
    /** 紫外線指數等級 4 */
    UVI_LEVLE_04,
    /** 紫外線指數等級 5 */
    UVI_LEVLE_05,

    /** 舒適度指數等級 0 */
    ERMI_LEVLE_00,
    /** 舒適度指數等級 1 */
    ERMI_LEVLE_01,
    /** 舒適度指數等級 2 */
    ERMI_LEVLE_02,
    /** 舒適度指數等級 3 */
    ERMI_LEVLE_03,

    /** 空氣品質指標(AQI)指數 */
    AIR_QUALITY_AQI_NO_COLOR_INDEX,
    /** 空氣品質-AQI等別-1 */
    AIR_QUALITY_AQI_LEVEL_00,
    /** 空氣品質-AQI等別-2 */
    AIR_QUALITY_AQI_LEVEL_01,
    /** 空氣品質-AQI等別-3 */
    AIR_QUALITY_AQI_LEVEL_02,
    /** 空氣品質-AQI等別-4 */
    AIR_QUALITY_AQI_LEVEL_03,
    /** 空氣品質-AQI等別-5 */
    AIR_QUALITY_AQI_LEVEL_04,
    /** 空氣品質-AQI等別-6 */
    AIR_QUALITY_AQI_LEVEL_05,
    /** 空氣品質-AQI等別-7 */
    AIR_QUALITY_AQI_LEVEL_06,

    /** 空氣品質-PM2.5 UK等別-1 */
    AIR_QUALITY_PM_25_UK_LEVEL_00,
    /** 空氣品質-PM2.5 UK等別-2 */
    AIR_QUALITY_PM_25_UK_LEVEL_01,
    /** 空氣品質-PM2.5 UK等別-3 */
    AIR_QUALITY_PM_25_UK_LEVEL_02,
    /** 空氣品質-PM2.5 UK等別-4 */
    AIR_QUALITY_PM_25_UK_LEVEL_03,
    /** 空氣品質-PM2.5 UK等別-5 */
    AIR_QUALITY_PM_25_UK_LEVEL_04,
    /** 空氣品質-PM2.5 UK等別-6 */
    AIR_QUALITY_PM_25_UK_LEVEL_05,
    /** 空氣品質-PM2.5 UK等別-7 */
    AIR_QUALITY_PM_25_UK_LEVEL_06,
    /** 空氣品質-PM2.5 UK等別-8 */
    AIR_QUALITY_PM_25_UK_LEVEL_07,
    /** 空氣品質-PM2.5 UK等別-9 */
    AIR_QUALITY_PM_25_UK_LEVEL_08,
    /** 空氣品質-PM2.5 UK等別-10 */
    AIR_QUALITY_PM_25_UK_LEVEL_09,
    /** 空氣品質-PM2.5 UK等別-11 */
    AIR_QUALITY_PM_25_UK_LEVEL_10,

    /** 空氣品質-PM2.5 台灣等別-1 */
    AIR_QUALITY_PM_25_TW_LEVEL_00,
    /** 空氣品質-PM2.5 台灣等別-2 */
    AIR_QUALITY_PM_25_TW_LEVEL_01,
    /** 空氣品質-PM2.5 台灣等別-3 */
    AIR_QUALITY_PM_25_TW_LEVEL_02,
    /** 空氣品質-PM2.5 台灣等別-4 */
    AIR_QUALITY_PM_25_TW_LEVEL_03,
    /** 空氣品質-PM2.5 台灣等別-5 */
    AIR_QUALITY_PM_25_TW_LEVEL_04,
    /** 空氣品質-PM2.5 台灣等別-6 */
    AIR_QUALITY_PM_25_TW_LEVEL_05,
    /** 空氣品質-PM2.5 台灣等別-7 */
    AIR_QUALITY_PM_25_TW_LEVEL_06,

    /** 空氣品質-PM2.5 美國等別-1 */
    AIR_QUALITY_PM_25_US_LEVEL_00,
    /** 空氣品質-PM2.5 美國等別-2 */
    AIR_QUALITY_PM_25_US_LEVEL_01,
    /** 空氣品質-PM2.5 美國等別-3 */
    AIR_QUALITY_PM_25_US_LEVEL_02,
    /** 空氣品質-PM2.5 美國等別-4 */
    AIR_QUALITY_PM_25_US_LEVEL_03,
    /** 空氣品質-PM2.5 美國等別-5 */
    AIR_QUALITY_PM_25_US_LEVEL_04,
    /** 空氣品質-PM2.5 美國等別-6 */
    AIR_QUALITY_PM_25_US_LEVEL_05,
    /** 空氣品質-PM2.5 美國等別-7 */
    AIR_QUALITY_PM_25_US_LEVEL_06,

    /** 空氣品質-PM2.5 日本等別-1 */
    AIR_QUALITY_PM_25_JP_LEVEL_00,
    /** 空氣品質-PM2.5 日本等別-2 */
    AIR_QUALITY_PM_25_JP_LEVEL_01,
    /** 空氣品質-PM2.5 日本等別-3 */
    AIR_QUALITY_PM_25_JP_LEVEL_02,
    /** 空氣品質-PM2.5 日本等別-4 */
    AIR_QUALITY_PM_25_JP_LEVEL_03,
    /** 空氣品質-PM2.5 日本等別-5 */
    AIR_QUALITY_PM_25_JP_LEVEL_04,
    /** 空氣品質-PM2.5 日本等別-6 */
    AIR_QUALITY_PM_25_JP_LEVEL_05,
    /** 空氣品質-PM2.5 日本等別-7 */
    AIR_QUALITY_PM_25_JP_LEVEL_06,

    /** 空氣品質-PM2.5 NASA等別-1 */
    AIR_QUALITY_PM_25_NASA_LEVEL_00,
    /** 空氣品質-PM2.5 NASA等別-2 */
    AIR_QUALITY_PM_25_NASA_LEVEL_01,
    /** 空氣品質-PM2.5 NASA等別-3 */
    AIR_QUALITY_PM_25_NASA_LEVEL_02,
    /** 空氣品質-PM2.5 NASA等別-4 */
    AIR_QUALITY_PM_25_NASA_LEVEL_03,
    /** 空氣品質-PM2.5 NASA等別-5 */
    AIR_QUALITY_PM_25_NASA_LEVEL_04,
    /** 空氣品質-PM2.5 NASA等別-6 */
    AIR_QUALITY_PM_25_NASA_LEVEL_05,
    /** 空氣品質-PM2.5 NASA等別-7 */
    AIR_QUALITY_PM_25_NASA_LEVEL_06,
    /** 空氣品質-PM2.5 NASA等別-8 */
    AIR_QUALITY_PM_25_NASA_LEVEL_07,
    /** 空氣品質-PM2.5 NASA等別-9 */
    AIR_QUALITY_PM_25_NASA_LEVEL_08,
    /** 空氣品質-PM2.5 NASA等別-10 */
    AIR_QUALITY_PM_25_NASA_LEVEL_09,
    /** 空氣品質-PM2.5 NASA等別-11 */
    AIR_QUALITY_PM_25_NASA_LEVEL_10,
    /** 空氣品質-PM2.5 NASA等別-12 */
    AIR_QUALITY_PM_25_NASA_LEVEL_11,

    /** 空氣品質-PM2.5 平均等別-1 */
    AIR_QUALITY_PM_25_AVG_LEVEL_00,
    /** 空氣品質-PM2.5 平均等別-2 */
    AIR_QUALITY_PM_25_AVG_LEVEL_01,
    /** 空氣品質-PM2.5 平均等別-3 */
    AIR_QUALITY_PM_25_AVG_LEVEL_02,
    /** 空氣品質-PM2.5 平均等別-4 */
    AIR_QUALITY_PM_25_AVG_LEVEL_03,
    /** 空氣品質-PM2.5 平均等別-5 */
    AIR_QUALITY_PM_25_AVG_LEVEL_04,
    /** 空氣品質-PM2.5 平均等別-6 */
    AIR_QUALITY_PM_25_AVG_LEVEL_05,


    /** 空氣品質-PM10 台灣等別-1 */
    AIR_QUALITY_PM_10_TW_LEVEL_00,
    /** 空氣品質-PM10 台灣等別-2 */
    AIR_QUALITY_PM_10_TW_LEVEL_01,
    /** 空氣品質-PM10 台灣等別-3 */
    AIR_QUALITY_PM_10_TW_LEVEL_02,
    /** 空氣品質-PM10 台灣等別-4 */
    AIR_QUALITY_PM_10_TW_LEVEL_03,
    /** 空氣品質-PM10 台灣等別-5 */
    AIR_QUALITY_PM_10_TW_LEVEL_04,
    /** 空氣品質-PM10 台灣等別-6 */
    AIR_QUALITY_PM_10_TW_LEVEL_05,
    /** 空氣品質-PM10 台灣等別-7 */
    AIR_QUALITY_PM_10_TW_LEVEL_06,

    /** 空氣品質-O3 台灣等別-1 */
    AIR_QUALITY_O3_TW_LEVEL_00,
    /** 空氣品質-O3 台灣等別-2 */
    AIR_QUALITY_O3_TW_LEVEL_01,
    /** 空氣品質-O3 台灣等別-3 */
    AIR_QUALITY_O3_TW_LEVEL_02,
    /** 空氣品質-O3 台灣等別-4 */
    AIR_QUALITY_O3_TW_LEVEL_03,
    /** 空氣品質-O3 台灣等別-5 */
    AIR_QUALITY_O3_TW_LEVEL_04,
    /** 空氣品質-O3 台灣等別-6 */
    AIR_QUALITY_O3_TW_LEVEL_05,
    /** 空氣品質-O3 台灣等別-7 */
    AIR_QUALITY_O3_TW_LEVEL_06,

    /** 空氣品質-O3 平均台灣等別-1 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_00,
    /** 空氣品質-O3 平均台灣等別-2 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_01,
    /** 空氣品質-O3 平均台灣等別-3 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_02,
    /** 空氣品質-O3 平均台灣等別-4 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_03,
    /** 空氣品質-O3 平均台灣等別-5 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_04,
    /** 空氣品質-O3 平均台灣等別-6 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_05,
    /** 空氣品質-O3 平均台灣等別-7 */
    AIR_QUALITY_O3_AVG_TW_LEVEL_06,


    /** 空氣品質-CO 台灣等別-1 */
    AIR_QUALITY_CO_TW_LEVEL_00,
    /** 空氣品質-CO 台灣等別-2 */
    AIR_QUALITY_CO_TW_LEVEL_01,
    /** 空氣品質-CO 台灣等別-3 */
    AIR_QUALITY_CO_TW_LEVEL_02,
    /** 空氣品質-CO 台灣等別-4 */
    AIR_QUALITY_CO_TW_LEVEL_03,
    /** 空氣品質-CO 台灣等別-5 */
    AIR_QUALITY_CO_TW_LEVEL_04,
    /** 空氣品質-CO 台灣等別-6 */
    AIR_QUALITY_CO_TW_LEVEL_05,
    /** 空氣品質-CO 台灣等別-7 */
    AIR_QUALITY_CO_TW_LEVEL_06,

    /** 空氣品質-CO 平均台灣等別-1 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_00,
    /** 空氣品質-CO 平均台灣等別-2 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_01,
    /** 空氣品質-CO 平均台灣等別-3 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_02,
    /** 空氣品質-CO 平均台灣等別-4 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_03,
    /** 空氣品質-CO 平均台灣等別-5 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_04,
    /** 空氣品質-CO 平均台灣等別-6 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_05,
    /** 空氣品質-CO 平均台灣等別-7 */
    AIR_QUALITY_CO_AVG_TW_LEVEL_06,

    /** 空氣品質-SO2 台灣等別-1 */
    AIR_QUALITY_SO2_TW_LEVEL_00,
    /** 空氣品質-SO2 台灣等別-2 */
    AIR_QUALITY_SO2_TW_LEVEL_01,
    /** 空氣品質-SO2 台灣等別-3 */
    AIR_QUALITY_SO2_TW_LEVEL_02,
    /** 空氣品質-SO2 台灣等別-4 */
    AIR_QUALITY_SO2_TW_LEVEL_03,
    /** 空氣品質-SO2 台灣等別-5 */
    AIR_QUALITY_SO2_TW_LEVEL_04,
    /** 空氣品質-SO2 台灣等別-6 */
    AIR_QUALITY_SO2_TW_LEVEL_05,
    /** 空氣品質-SO2 台灣等別-7 */
    AIR_QUALITY_SO2_TW_LEVEL_06,


    /** 空氣品質-NO2 台灣等別-1 */
    AIR_QUALITY_NO2_TW_LEVEL_00,
    /** 空氣品質-NO2 台灣等別-2 */
    AIR_QUALITY_NO2_TW_LEVEL_01,
    /** 空氣品質-NO2 台灣等別-3 */
    AIR_QUALITY_NO2_TW_LEVEL_02,
    /** 空氣品質-NO2 台灣等別-4 */
    AIR_QUALITY_NO2_TW_LEVEL_03,
    /** 空氣品質-NO2 台灣等別-5 */
    AIR_QUALITY_NO2_TW_LEVEL_04,
    /** 空氣品質-NO2 台灣等別-6 */
    AIR_QUALITY_NO2_TW_LEVEL_05,
    /** 空氣品質-NO2 台灣等別-7 */
    AIR_QUALITY_NO2_TW_LEVEL_06,

    /** 空氣品質-NO 台灣等別-1 */
    AIR_QUALITY_NO_TW_LEVEL_00,
    /** 空氣品質-NO 台灣等別-2 */
    AIR_QUALITY_NO_TW_LEVEL_01,

    /** 空氣品質-NOX 台灣等別-1 */
    AIR_QUALITY_NOX_TW_LEVEL_00,
    /** 空氣品質-NOX 台灣等別-2 */
    AIR_QUALITY_NOX_TW_LEVEL_01,


    /** 雨量 等別-1 */
    RAINFALL_LEVEL_00,
    /** 雨量 等別-2 */
    RAINFALL_LEVEL_01,
    /** 雨量 等別-3 */
    RAINFALL_LEVEL_02,
    /** 雨量 等別-4 */
    RAINFALL_LEVEL_03,
    /** 雨量 等別-5 */
    RAINFALL_LEVEL_04,
    /** 雨量 等別-6 */
    RAINFALL_LEVEL_05,
    /** 雨量 等別-7 */
    RAINFALL_LEVEL_06,
    /** 雨量 等別-8 */
    RAINFALL_LEVEL_07,
    /** 雨量 等別-9 */
    RAINFALL_LEVEL_08,
    /** 雨量 等別-10 */
    RAINFALL_LEVEL_09,
    /** 雨量 等別-11 */
    RAINFALL_LEVEL_10,
    /** 雨量 等別-12 */
    RAINFALL_LEVEL_11,
    /** 雨量 等別-13 */
    RAINFALL_LEVEL_12,
    /** 雨量 等別-14 */
    RAINFALL_LEVEL_13,
    /** 雨量 等別-15 */
    RAINFALL_LEVEL_14,
    /** 雨量 等別-16 */
    RAINFALL_LEVEL_15,
    /** 雨量 等別-17 */
    RAINFALL_LEVEL_16,
    /** 雨量 等別-18 */
    RAINFALL_LEVEL_17,


    /** 溫度 等別-空 */
    TEMPERTURE_LEVEL_NULL,
    /** 溫度 等別-1 */
    TEMPERTURE_LEVEL_00,
    /** 溫度 等別-2 */
    TEMPERTURE_LEVEL_01,
    /** 溫度 等別-3 */
    TEMPERTURE_LEVEL_02,
    /** 溫度 等別-4 */
    TEMPERTURE_LEVEL_03,
    /** 溫度 等別-5 */
    TEMPERTURE_LEVEL_04,
    /** 溫度 等別-6 */
    TEMPERTURE_LEVEL_05,
    /** 溫度 等別-7 */
    TEMPERTURE_LEVEL_06,
    /** 溫度 等別-8 */
    TEMPERTURE_LEVEL_07,
    /** 溫度 等別-9 */
    TEMPERTURE_LEVEL_08,
    /** 溫度 等別-10 */
    TEMPERTURE_LEVEL_09,
    /** 溫度 等別-11 */
    TEMPERTURE_LEVEL_10,
    /** 溫度 等別-12 */
    TEMPERTURE_LEVEL_11,
    /** 溫度 等別-13 */
    TEMPERTURE_LEVEL_12,
    /** 溫度 等別-14 */
    TEMPERTURE_LEVEL_13,
    /** 溫度 等別-15 */
    TEMPERTURE_LEVEL_14,
    /** 溫度 等別-16 */
    TEMPERTURE_LEVEL_15,
    /** 溫度 等別-17 */
    TEMPERTURE_LEVEL_16,
    /** 溫度 等別-18 */
    TEMPERTURE_LEVEL_17,
    /** 溫度 等別-19 */
    TEMPERTURE_LEVEL_18,
    /** 溫度 等別-20 */
    TEMPERTURE_LEVEL_19,
    /** 溫度 等別-21 */
    TEMPERTURE_LEVEL_20,
    /** 溫度 等別-22 */
    TEMPERTURE_LEVEL_21,
    /** 溫度 等別-23 */
    TEMPERTURE_LEVEL_22,
    /** 溫度 等別-24 */
    TEMPERTURE_LEVEL_23,
    /** 溫度 等別-25 */
    TEMPERTURE_LEVEL_24,
    /** 溫度 等別-26 */
    TEMPERTURE_LEVEL_25,
    /** 溫度 等別-27 */
    TEMPERTURE_LEVEL_26,
    /** 溫度 等別-28 */
    TEMPERTURE_LEVEL_27,
    /** 溫度 等別-29 */
    TEMPERTURE_LEVEL_28,
    /** 溫度 等別-30 */
    TEMPERTURE_LEVEL_29,
    /** 溫度 等別-31 */
    TEMPERTURE_LEVEL_30,
    /** 溫度 等別-32 */
    TEMPERTURE_LEVEL_31,
    /** 溫度 等別-33 */
    TEMPERTURE_LEVEL_32,
    /** 溫度 等別-34 */
    TEMPERTURE_LEVEL_33,
    /** 溫度 等別-35 */
    TEMPERTURE_LEVEL_34,
    /** 溫度 等別-36 */
    TEMPERTURE_LEVEL_35,
    /** 溫度 等別-37 */
    TEMPERTURE_LEVEL_36,
    /** 溫度 等別-38 */
    TEMPERTURE_LEVEL_37,
    /** 溫度 等別-39 */
    TEMPERTURE_LEVEL_38,
    /** 溫度 等別-40 */
    TEMPERTURE_LEVEL_39,


    /** 濕度 等別-1 */
    HUMIDITY_LEVEL_00,
    /** 濕度 等別-2 */
    HUMIDITY_LEVEL_01,
    /** 濕度 等別-3 */
    HUMIDITY_LEVEL_02,
    /** 濕度 等別-4 */
    HUMIDITY_LEVEL_03,
    /** 濕度 等別-5 */
    HUMIDITY_LEVEL_04,
    /** 濕度 等別-6 */
    HUMIDITY_LEVEL_05,
    /** 濕度 等別-7 */
    HUMIDITY_LEVEL_06,
    /** 濕度 等別-8 */
    HUMIDITY_LEVEL_07,
    /** 濕度 等別-9 */
    HUMIDITY_LEVEL_08,
    /** 濕度 等別-10 */
    HUMIDITY_LEVEL_09,
    /** 濕度 等別-11 */
    HUMIDITY_LEVEL_10,

    /**
     * Each group lists its levels in ascending order, and ordinal() and compareTo follow
     * declaration order. NULL is ordinal 0 and EARTHQUAKE_INTENSITY_SCALE_00 is ordinal 1, so
     * inserting or moving any constant shifts the ordinal of every constant after it. Renaming a
     * constant changes name() and the string that valueOf expects. Suffixes are not comparable
     * across groups. For the air quality, rainfall, temperature and humidity groups, suffix 00 is
     * labelled level 1. For the earthquake, UVI and ERMI groups, the suffix matches the label. The
     * earthquake scale splits 5 and 6 into lower and upper, giving ten constants for 0 to 7.
     * Groups also differ in size: PM2.5 UK has 11 levels, NASA 12, AVG 6, and NO and NOX only 2.
     * TEMPERTURE_LEVEL_NULL comes before TEMPERTURE_LEVEL_00. Members added below this semicolon
     * do not change the constant list.
     */
    ;
}
