/*
 * Static entry point for air-quality strategies that forwards every query to
 * ObserveIndicatorStrategyFactory. Whenever the kind is null, or the delegate has no air-quality
 * strategy for it, it substitutes one shared AQIStrategy instance.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ObserveIndicatorStrategyFactory;

/**
 * 空氣品質指標策略工廠
 * 委派給統一的 ObserveIndicatorStrategyFactory
 */
public class IndicatorStrategyFactory {

    // 預設策略 (AQI)
    private static final AirQualityIndicatorStrategy defaultStrategy = new AQIStrategy();

    private IndicatorStrategyFactory() {
        // 防止實例化
    }

    /**
     * 獲取預設策略 (AQI)
     */
    public static AirQualityIndicatorStrategy getDefaultStrategy() {
        // Always returns the same instance, so state changed on it is seen by every caller.
        return defaultStrategy;
    }

    /**
     * 根據 ShowDataKind 獲取對應的策略
     */
    public static AirQualityIndicatorStrategy getStrategy(ShowDataKind kind) {
        if (kind == null) {
            return defaultStrategy;
        }

        AirQualityIndicatorStrategy strategy = ObserveIndicatorStrategyFactory.getAirQualityStrategy(kind);
        // A null from the delegate becomes the default, so this method never returns null.
        return strategy != null ? strategy : defaultStrategy;
    }

    /**
     * 獲取策略數量
     */
    public static int getStrategyCount() {
        return ObserveIndicatorStrategyFactory.getAirQualityStrategyCount();
    }

    /**
     * 獲取支援的指標類型列表
     */
    public static ShowDataKind[] getSupportedIndicatorTypes() {
        // Returns the delegate's list as is; unlike isSupported, it does not filter out kinds that
        // are not air quality.
        return ObserveIndicatorStrategyFactory.getSupportedIndicatorTypes();
    }

    /**
     * 檢查指標類型是否支援
     */
    public static boolean isSupported(ShowDataKind kind) {
        // Both checks must pass, so a kind the delegate supports that is not air quality counts as
        // unsupported here.
        return ObserveIndicatorStrategyFactory.isAirQualityIndicator(kind) &&
               ObserveIndicatorStrategyFactory.isSupported(kind);
    }

    /**
     * 驗證策略的正確性
     */
    public static boolean validateStrategies() {
        return ObserveIndicatorStrategyFactory.validateStrategies();
    }
}
