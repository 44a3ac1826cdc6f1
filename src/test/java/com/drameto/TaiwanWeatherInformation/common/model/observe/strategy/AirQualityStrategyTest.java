package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy;

import static org.junit.Assert.assertEquals;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.IndicatorStrategyFactory;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25Calculator;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality.PM25Strategy;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The air-quality level rules, as an item on the map asks for its style. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityStrategyTest {

    private static MyIconStyle aqiStyle(Double aqi) {
        AirQualityItem item = new AirQualityItem("site");
        item.AQI = aqi;
        return item.getStyle(ShowDataKind.AQ_AQI);
    }

    @Test
    public void aqiLevelsFollowTheStandardBands() {
        assertEquals(MyIconStyle.AIR_QUALITY_AQI_LEVEL_01, aqiStyle(50.0));
        assertEquals(MyIconStyle.AIR_QUALITY_AQI_LEVEL_02, aqiStyle(51.0));
        assertEquals(MyIconStyle.AIR_QUALITY_AQI_LEVEL_04, aqiStyle(151.0));
        assertEquals(MyIconStyle.AIR_QUALITY_AQI_LEVEL_06, aqiStyle(301.0));
        // a missing reading shows "-", which is no number
        assertEquals(MyIconStyle.AIR_QUALITY_AQI_LEVEL_00, aqiStyle(null));
    }

    @Test
    public void pm25ThresholdFallsIntoTheNextBandAndStandardsCycle() {
        assertEquals(MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_01,
                PM25Calculator.calculateStyle(12.4, PM25Calculator.PM25Standard.TAIWAN));
        assertEquals(MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_02,
                PM25Calculator.calculateStyle(12.5, PM25Calculator.PM25Standard.TAIWAN));
        assertEquals(MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_00,
                PM25Calculator.calculateStyle(-1.0, PM25Calculator.PM25Standard.TAIWAN));

        PM25Strategy strategy = (PM25Strategy) IndicatorStrategyFactory.getStrategy(ShowDataKind.AQ_PM2_5);
        PM25Calculator.PM25Standard first = strategy.getCurrentStandard();
        for (int i = 0; i < PM25Calculator.PM25Standard.values().length; i++) {
            strategy.switchToNextStandard();
        }
        assertEquals(first, strategy.getCurrentStandard());
    }

    @Test
    public void unknownKindFallsBackToAqiAndLegendsLoadWithTheAppResources() {
        assertEquals(IndicatorStrategyFactory.getDefaultStrategy(), IndicatorStrategyFactory.getStrategy(null));
        List<LegendDefinition> legends = PM25Calculator.createAllLegends(RuntimeEnvironment.getApplication());
        assertEquals(PM25Calculator.PM25Standard.values().length, legends.size());
    }
}
