/*
 * Builds one strategy object per supported observation indicator when the class loads and hands
 * them out through static lookups keyed by ShowDataKind. The static block fills a single EnumMap
 * with thirteen air-quality strategies plus one UVI and one ERMI strategy. Typed getters read that
 * map and check the stored type before casting, returning null rather than throwing on a mismatch.
 * The count, diagnostic and validation methods all read the same map, and reloadStrategies empties
 * it and refills it with fresh instances.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AQIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.AirQualityIndicatorStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.CO8hStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.COStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NO2Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NOStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.NOxStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.O3AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.O3Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM10AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM10Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25AvgStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.SO2Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMIStrategy;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi.UVIStrategy;

import java.util.EnumMap;
import java.util.Map;

public class ObserveIndicatorStrategyFactory {

    /**
     * Values are typed Object so one map can hold the air-quality, UVI and ERMI strategies
     * together, which is why every getter does its own instanceof check. EnumMap iterates keys in
     * ShowDataKind declaration order, and that order is the order of getSupportedIndicatorTypes
     * and of the diagnostic listing.
     */
    private static final Map<ShowDataKind, Object> strategyCache = new EnumMap<>(ShowDataKind.class);

    static {
        // Runs once, when the class is first used and before any static method body, so the first
        // lookup already finds all fifteen entries.
        initializeStrategies();
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ObserveIndicatorStrategyFactory() {
    }

    public static AirQualityIndicatorStrategy getAirQualityStrategy(ShowDataKind indicatorType) {
        // Rejects null and every non-air-quality kind up front, so asking for UVI or ERMI here
        // gives null even though the map holds an entry for it.
        if (indicatorType == null || !isAirQualityIndicator(indicatorType)) {
            return null;
        }

        Object strategy = strategyCache.get(indicatorType);
        // Null also comes back when the cached object does not implement
        // AirQualityIndicatorStrategy, so callers must handle null in every case.
        return (strategy instanceof AirQualityIndicatorStrategy) ?
                (AirQualityIndicatorStrategy) strategy : null;
    }

    /**
     * Counts only keys that isAirQualityIndicator accepts, so UVI and ERMI are left out; after
     * initialisation the result is 13.
     */
    public static int getAirQualityStrategyCount() {
        int count = 0;
        for (ShowDataKind type : strategyCache.keySet()) {
            if (isAirQualityIndicator(type)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Assembles a multi-line text report from the other public methods; because it calls
     * validateStrategies, each call also runs the full consistency check.
     */
    public static String getDiagnosticInfo() {
        StringBuilder info = new StringBuilder();
        info.append("ObserveIndicatorStrategyFactory Diagnostic Info:\n");
        info.append("Total strategies: ").append(getTotalStrategyCount()).append("\n");
        info.append("Air Quality strategies: ").append(getAirQualityStrategyCount()).append("\n");
        info.append("UVI strategy: ").append(getUVIStrategy() != null ? "Present" : "Missing").append("\n");
        info.append("ERMI strategy: ").append(getERMIStrategy() != null ? "Present" : "Missing").append("\n");
        info.append("Validation result: ").append(validateStrategies() ? "PASS" : "FAIL").append("\n");
        info.append("\nSupported indicators:\n");

        for (ShowDataKind type : getSupportedIndicatorTypes()) {
            Object strategy = strategyCache.get(type);
            // getClass is called on each stored value, relying on the map holding no null values,
            // as is the case for everything the initialise methods put.
            info.append("- ").append(type.name()).append(": ").append(strategy.getClass().getSimpleName()).append("\n");
        }

        return info.toString();
    }

    public static ERMIStrategy getERMIStrategy() {
        Object strategy = strategyCache.get(ShowDataKind.ERMI);
        return (strategy instanceof ERMIStrategy) ? (ERMIStrategy) strategy : null;
    }

    public static ShowDataKind[] getSupportedIndicatorTypes() {
        // Returns a new array on each call, in enum declaration order; changing the array does not
        // affect the cache.
        return strategyCache.keySet().toArray(new ShowDataKind[0]);
    }

    public static int getTotalStrategyCount() {
        // Fifteen after initialisation: thirteen air-quality entries, one UVI and one ERMI.
        return strategyCache.size();
    }

    public static UVIStrategy getUVIStrategy() {
        Object strategy = strategyCache.get(ShowDataKind.UVI);
        return (strategy instanceof UVIStrategy) ? (UVIStrategy) strategy : null;
    }

    /**
     * Each key must equal the getIndicatorType of the strategy stored under it, or
     * validateStrategies fails.
     */
    private static void initializeAirQualityStrategies() {
        strategyCache.put(ShowDataKind.AQ_AQI, new AQIStrategy());
        strategyCache.put(ShowDataKind.AQ_PM2_5, new PM25Strategy());
        strategyCache.put(ShowDataKind.AQ_PM2_5_AVG, new PM25AvgStrategy());
        strategyCache.put(ShowDataKind.AQ_PM10, new PM10Strategy());
        strategyCache.put(ShowDataKind.AQ_PM10_AVG, new PM10AvgStrategy());
        strategyCache.put(ShowDataKind.AQ_O3, new O3Strategy());
        strategyCache.put(ShowDataKind.AQ_O3_8h, new O3AvgStrategy());
        strategyCache.put(ShowDataKind.AQ_CO, new COStrategy());
        strategyCache.put(ShowDataKind.AQ_CO_8h, new CO8hStrategy());
        strategyCache.put(ShowDataKind.AQ_SO2, new SO2Strategy());
        strategyCache.put(ShowDataKind.AQ_NO2, new NO2Strategy());
        strategyCache.put(ShowDataKind.AQ_NO, new NOStrategy());
        strategyCache.put(ShowDataKind.AQ_NOx, new NOxStrategy());
    }

    private static void initializeERMIStrategies() {
        strategyCache.put(ShowDataKind.ERMI, new ERMIStrategy());
    }

    /**
     * The order of the three groups does not affect lookups, since EnumMap orders by key;
     * reloadStrategies reuses this method after clearing.
     */
    private static void initializeStrategies() {
        initializeAirQualityStrategies();
        initializeUVIStrategies();
        initializeERMIStrategies();
    }

    private static void initializeUVIStrategies() {
        strategyCache.put(ShowDataKind.UVI, new UVIStrategy());
    }

    public static boolean isAirQualityIndicator(ShowDataKind indicatorType) {
        if (indicatorType == null) {
            return false;
        }

        // The null check above is required because switching on a null enum throws
        // NullPointerException. This case list, the puts in initializeAirQualityStrategies and the
        // count of 13 in validateStrategies must all be changed together when an air-quality kind
        // is added.
        switch (indicatorType) {
            case AQ_AQI:
            case AQ_PM2_5:
            case AQ_PM2_5_AVG:
            case AQ_PM10:
            case AQ_PM10_AVG:
            case AQ_O3:
            case AQ_O3_8h:
            case AQ_CO:
            case AQ_CO_8h:
            case AQ_SO2:
            case AQ_NO2:
            case AQ_NO:
            case AQ_NOx:
                return true;
            default:
                return false;
        }
    }

    public static boolean isERMIIndicator(ShowDataKind indicatorType) {
        return ShowDataKind.ERMI == indicatorType;
    }

    public static boolean isSupported(ShowDataKind indicatorType) {
        return indicatorType != null && strategyCache.containsKey(indicatorType);
    }

    public static boolean isUVIIndicator(ShowDataKind indicatorType) {
        return ShowDataKind.UVI == indicatorType;
    }

    /**
     * Discards all cached instances and creates new ones, so per-instance state, such as the
     * standard chosen in CO8hStrategy, returns to its starting value.
     */
    public static void reloadStrategies() {
        strategyCache.clear();
        initializeStrategies();
    }

    /**
     * True only if the map holds exactly 13 air-quality strategies plus a UVI and an ERMI
     * strategy, and each entry reports the same ShowDataKind as its key. Any exception thrown
     * during the check is caught and reported as false.
     */
    public static boolean validateStrategies() {
        try {
            int airQualityCount = getAirQualityStrategyCount();
            if (airQualityCount != 13) {
                return false;
            }

            UVIStrategy uviStrategy = getUVIStrategy();
            if (uviStrategy == null) {
                return false;
            }

            ERMIStrategy ermiStrategy = getERMIStrategy();
            if (ermiStrategy == null) {
                return false;
            }

            for (Map.Entry<ShowDataKind, Object> entry : strategyCache.entrySet()) {
                ShowDataKind type = entry.getKey();
                Object strategy = entry.getValue();

                if (strategy == null) {
                    return false;
                }

                // Keys outside the three groups are only checked for null, not for type.
                if (isAirQualityIndicator(type)) {
                    if (!(strategy instanceof AirQualityIndicatorStrategy)) {
                        return false;
                    }
                    AirQualityIndicatorStrategy aqStrategy = (AirQualityIndicatorStrategy) strategy;
                    if (aqStrategy.getIndicatorType() != type) {
                        return false;
                    }
                } else if (isUVIIndicator(type)) {
                    if (!(strategy instanceof UVIStrategy)) {
                        return false;
                    }
                    UVIStrategy uvStrategy = (UVIStrategy) strategy;
                    if (uvStrategy.getIndicatorType() != type) {
                        return false;
                    }
                } else if (isERMIIndicator(type)) {
                    if (!(strategy instanceof ERMIStrategy)) {
                        return false;
                    }
                    ERMIStrategy ermiStrat = (ERMIStrategy) strategy;
                    if (ermiStrat.getIndicatorType() != type) {
                        return false;
                    }
                }
            }

            return true;

        } catch (Exception e) {
        }

        return false;
    }
}
