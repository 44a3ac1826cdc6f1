package BriveVo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeCardsTest;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home page's current weather of the selected town comes through ForecastManager; its
 * hourly chart shows the town's 3-hour forecast and its week chart the town's weekly forecast, each
 * once it scrolls into sight.
 */
@RunWith(RobolectricTestRunner.class)
public class TownForecastTest {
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
    public void fetchesTheTownsCurrentWeather() throws Exception {
        AtomicReference<TownNowItem> item = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        ForecastManager.getInstance(RuntimeEnvironment.getApplication()).fetch("63000030", new TownNowCallback() {
            @Override
            public void onSuccess(TownNowItem town) {
                item.set(town);
            }

            @Override
            public void onError(String message) {
                error.set(message);
            }
        });
        AppServer.await(() -> item.get() != null || error.get() != null);
        assertNull(error.get());
        assertNotNull(item.get());
        assertEquals("63000030", item.get().getTownId());
    }

    @Test
    public void chartsDrawTheTownsForecastsOnceInSight() throws Exception {
        // The town screen shows the same home view as the home tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastOneTownActivity.class).putExtra("townId", "63000030");
        ForecastOneTownActivity activity = Robolectric.buildActivity(ForecastOneTownActivity.class, intent).setup().get();
        HomeView home = activity.findViewById(ResourceIds3.view_home);
        ForecastTownOneWeekDumbbellChannelChartView week = home.oneWeekChartView;
        assertFalse(week.hasWeekData());

        // The humidity drop and the compass animate while shown, which would keep the looper busy.
        home.humidityCard.dropView.setVisibility(View.GONE);
        home.windCard.compassView.setVisibility(View.GONE);
        ForecastTownHourlyChartView chart = home.hourlyChartView;
        HomeCardsTest.scrollUntilShown(activity, home, chart);
        AppServer.await(chart::hasForecastData);
        assertTrue(chart.hasForecastData());
        // With no stored card height the chart gets 400dp.
        assertEquals(Math.round(400 * activity.getResources().getDisplayMetrics().density), chart.lineChart.getHeight());
        // Its renderer draws the forecast's rows over the chart: the times of the 3-hour items among them.
        List<String> drawn = new ArrayList<>();
        chart.lineChart.draw(new Canvas(Bitmap.createBitmap(chart.lineChart.getWidth(), chart.lineChart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.toString(), drawn.contains(chart.town.getData().get(1).getTimeString()));
        // and each slot's temperature (the default text mode draws it as a row of its own)
        assertTrue(drawn.toString(), drawn.contains(chart.town.getData().get(1).getT() + "°"));
        // and their weather icons
        assertNotNull(chart.town.getData().get(1).iconWeatherDrawable);

        HomeCardsTest.scrollUntilShown(activity, home, week);
        AppServer.await(week::hasWeekData);
        // Day by day, the days of the stand-in's weekly forecast that have not ended.
        List<String> days = AppServer.standInTemps("weather/forecast/town/63000030.range=weekly.json");
        assertFalse(days.isEmpty());
        assertEquals(days, AppServer.chartTemps(week));
    }
}
