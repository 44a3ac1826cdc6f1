package com.drameto.TaiwanWeatherInformation.weathercitytown.city;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import BriveVo.ResourceIds3;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastTimeSlice;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One county's forecast shows its today/tomorrow slices, its week chart, the weather assistant and all its towns. */
@RunWith(RobolectricTestRunner.class)
public class CountyForecastTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = new AppServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCountysForecastWeekAssistantAndTowns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastOneCityActivity.class).putExtra("cityId", "63000");
        ForecastOneCityActivity activity = Robolectric.buildActivity(ForecastOneCityActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        AppServer.await(() -> {
            texts.clear();
            texts.addAll(AppServer.texts(activity.getWindow().getDecorView()));
            return texts.contains("信義區") && texts.contains("17 ~ 21°C") && texts.toString().contains("東北季風增強");
        });
        // the first period (2026-12-14 06:00 to 18:00, as the stand-in dates it)
        assertTrue(texts.toString(), texts.contains(ForecastTimeSlice.label(ApiStandInServer.dated("2026-12-14 06:00:00"), ApiStandInServer.dated("2026-12-14 18:00:00"))));
        assertTrue(texts.toString(), texts.contains("17 ~ 21°C"));
        assertTrue(texts.toString(), texts.toString().contains("臺北市天氣小幫手"));
        assertTrue(texts.toString(), texts.toString().contains("東北季風增強"));
        assertTrue(texts.toString(), texts.contains("大安區"));
        assertTrue(texts.toString(), texts.contains("信義區"));

        // The week chart draws, day by day, the days of the county's weekly forecast that have not ended.
        ForecastTownOneWeekDumbbellChannelChartView week = activity.findViewById(ResourceIds3.view_city_one_week_chart);
        AppServer.await(week::hasWeekData);
        assertTrue(week.hasWeekData());
        assertEquals(AppServer.standInTemps("weather/forecast/county/63000.range=weekly.json"), AppServer.chartTemps(week));
    }

}
