/*
 * Bundles a parsed message with the user's position and values computed from them, such as
 * intensity, distance and wave arrival times, into an object whose fields are fixed at
 * construction. Only the Builder creates it: its setters fill fields, and build checks that the
 * message and user location are present before copying them over. Epicenter, magnitude, depth and
 * exercise status are read through from the message, not stored separately.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.model;

import BriveVo.ErrorLogger;

import com.google.android.gms.maps.model.LatLng;

/**
 * 預處理的 EEW 數據模型
 */
public final class EEWProcessedData {

    // ==================== 核心數據 ====================

    /** 原始 CWA EEW 數據 */
    private final CWAEEW originalData;

    /** 使用者位置 */
    private final LatLng userLocation;

    // ==================== 計算結果 ====================

    /** 震度 */
    private final float intensityScale;

    /** 震央到使用者的距離（公里） */
    private final double distanceKm;

    /** Si 值 */
    private final double siValue;

    /** P波到達時間（秒） */
    private final double pWaveArrivalTime;

    /** S波到達時間（秒） */
    private final double sWaveArrivalTime;

    /** 地震時間戳（毫秒） */
    private final long earthquakeTimeMs;

    // ==================== 顯示與格式化 ====================

    /** 顯示用震度（未設定時與震度相同） */
    private final float displayIntensityScale;

    /** P波傳播速度 */
    private final double pWaveSpeed;

    /** S波傳播速度 */
    private final double sWaveSpeed;

    /** 縣市顯示名稱 */
    private final String storedPlaceShort;

    /** 完整地名 */
    private final String storedPlaceFull;

    // ==================== 構造函數 ====================

    private EEWProcessedData(Builder builder) {
        // Copies every builder field, so later setter calls on the builder do not change this
        // object.
        this.originalData = builder.originalData;
        this.userLocation = builder.userLocation;
        this.intensityScale = builder.intensityScale;
        this.distanceKm = builder.distanceKm;
        this.siValue = builder.siValue;
        this.pWaveArrivalTime = builder.pWaveArrivalTime;
        this.sWaveArrivalTime = builder.sWaveArrivalTime;
        this.earthquakeTimeMs = builder.earthquakeTimeMs;
        // The flag, not a NaN test, decides the fallback, so an explicitly set NaN is kept:
        // intensity 4.0 with no display value gives 4.0 for both.
        this.displayIntensityScale = builder.isDisplayIntensitySet
            ? builder.displayIntensityScale
            : builder.intensityScale;
        this.pWaveSpeed = builder.pWaveSpeed;
        this.sWaveSpeed = builder.sWaveSpeed;
        this.storedPlaceShort = builder.storedPlaceShort;
        this.storedPlaceFull = builder.storedPlaceFull;
    }

    // ==================== Getter 方法 ====================

    /**
     * 獲取原始 CWA EEW 數據
     */
    public CWAEEW getOriginalData() {
        return originalData;
    }

    /**
     * 獲取使用者位置
     */
    public LatLng getUserLocation() {
        return userLocation;
    }

    /**
     * 獲取原始震度
     */
    public float getIntensityScale() {
        return intensityScale;
    }

    /**
     * 獲取顯示用震度
     */
    public float getDisplayIntensityScale() {
        return displayIntensityScale;
    }

    /**
     * 獲取距離（公里）
     */
    public double getDistanceKm() {
        return distanceKm;
    }

    /**
     * 獲取 Si 值
     */
    public double getSiValue() {
        return siValue;
    }

    /**
     * 獲取 P波速度
     */
    public double getPWaveSpeed() {
        return pWaveSpeed;
    }

    /**
     * 獲取 S波速度
     */
    public double getSWaveSpeed() {
        return sWaveSpeed;
    }

    /**
     * 獲取 P波到達時間（秒）
     */
    public double getPWaveArrivalTime() {
        return pWaveArrivalTime;
    }

    /**
     * 獲取 S波到達時間（秒）
     */
    public double getSWaveArrivalTime() {
        // EEWAlertEntry adds this, in seconds, to getEarthquakeTimeMs to get the arrival instant.
        return sWaveArrivalTime;
    }

    /**
     * 獲取地震時間戳（毫秒）
     */
    public long getEarthquakeTimeMs() {
        return earthquakeTimeMs;
    }

    /**
     * 獲取縣市顯示名稱
     */
    public String getStoredPlaceShort() {
        return storedPlaceShort;
    }

    /**
     * 獲取完整地名
     */
    public String getStoredPlaceFull() {
        return storedPlaceFull;
    }

    // ==================== 數據驗證 ====================

    /**
     * 檢查是否為演練模式（無資料或狀態時視為演練）
     */
    public boolean isExerciseMode() {
        // Anything but a status equal to Actual, ignoring case, counts as exercise: Actual or
        // ACTUAL give false, while Exercise, an empty string or null give true.
        return (originalData == null || originalData.status == null ||
                        !originalData.status.equalsIgnoreCase("Actual"));
    }

    /**
     * 獲取震央位置
     */
    public LatLng getEpicenterLocation() {
        // A new LatLng is built on each call from the message's latitude and longitude.
        return (originalData != null) ?
                new LatLng(originalData.lat, originalData.lon) :
                null;
    }

    /**
     * 獲取地震規模（Magnitude）
     */
    public double getMagnitude() {
        return (originalData != null) ? originalData.magnitude : 0.0;
    }

    /**
     * 獲取地震深度（km）
     */
    public double getDepth() {
        return (originalData != null) ? originalData.depth : 0.0;
    }

    // ==================== 序列化 ====================

    @Override
    public String toString() {
        // Each number is shown to one decimal place; magnitude and depth come through their
        // getters.
        return String.format(
                "EEWProcessedData{\u9707\u5ea6=%.1f, \u8ddd\u96e2=%.1f km, S\u6ce2\u62b5\u9054=%.1f\u79d2, \u898f\u6a21=%.1f, \u6df1\u5ea6=%.1f km}",
                intensityScale, distanceKm, sWaveArrivalTime, getMagnitude(), getDepth()
        );
    }

    // ==================== Builder 模式 ====================

    /**
     * EEWProcessedData Builder - 用於構建 EEWProcessedData 實例
     */
    public static class Builder {
        /**
         * Unset fields keep these defaults: intensity 0, Si value 1.0, distance, speeds and
         * arrival times 0, place names null.
         */
        private CWAEEW originalData;
        private LatLng userLocation;
        private float intensityScale;
        private double distanceKm = 0.0;
        private double siValue = 1.0;
        private double pWaveArrivalTime = 0.0;
        private double sWaveArrivalTime = 0.0;
        /**
         * Without withEarthquakeTimeMs this is the time the Builder was created, not when build
         * runs.
         */
        private long earthquakeTimeMs = System.currentTimeMillis();
        private double pWaveSpeed = 0.0;
        private double sWaveSpeed = 0.0;
        private String storedPlaceShort = null;
        private String storedPlaceFull = null;
        /**
         * NaN together with the flag marks the display intensity as unset.
         */
        private float displayIntensityScale = Float.NaN;
        private boolean isDisplayIntensitySet = false;

        public Builder withOriginalData(CWAEEW originalData) {
            this.originalData = originalData;
            return this;
        }

        public Builder withUserLocation(LatLng userLocation) {
            this.userLocation = userLocation;
            return this;
        }

        public Builder withIntensityScale(float intensityScale) {
            this.intensityScale = intensityScale;
            return this;
        }

        public Builder withDisplayIntensityScale(float displayIntensityScale) {
            this.displayIntensityScale = displayIntensityScale;
            // Raising the flag makes the constructor keep this value, even NaN.
            this.isDisplayIntensitySet = true;
            return this;
        }

        public Builder withDistanceKm(double distanceKm) {
            this.distanceKm = distanceKm;
            return this;
        }

        public Builder withSiValue(double siValue) {
            this.siValue = siValue;
            return this;
        }

        public Builder withPWaveSpeed(double pWaveSpeed) {
            this.pWaveSpeed = pWaveSpeed;
            return this;
        }

        public Builder withSWaveSpeed(double sWaveSpeed) {
            this.sWaveSpeed = sWaveSpeed;
            return this;
        }

        public Builder withPWaveArrivalTime(double pWaveArrivalTime) {
            this.pWaveArrivalTime = pWaveArrivalTime;
            return this;
        }

        public Builder withSWaveArrivalTime(double sWaveArrivalTime) {
            this.sWaveArrivalTime = sWaveArrivalTime;
            return this;
        }

        public Builder withEarthquakeTimeMs(long earthquakeTimeMs) {
            this.earthquakeTimeMs = earthquakeTimeMs;
            return this;
        }

        /**
         * Sets both names together; either may be null.
         */
        public Builder withStoredPlace(String storedPlaceShort, String storedPlaceFull) {
            this.storedPlaceShort = storedPlaceShort;
            this.storedPlaceFull = storedPlaceFull;
            return this;
        }

        public EEWProcessedData build() {
            // withOriginalData and withUserLocation are the only required calls; if
            // failIllegalState returns, build returns null, so callers must check the result.
            if (originalData == null) {
                ErrorLogger.failIllegalState("\u539f\u59cbCWAEEW\u8cc7\u6599\u4e0d\u80fd\u70banull");
                return null;
            }
            if (userLocation == null) {
                ErrorLogger.failIllegalState("\u4f7f\u7528\u8005\u4f4d\u7f6e\u4e0d\u80fd\u70banull");
                return null;
            }
            return new EEWProcessedData(this);
        }
    }
}
