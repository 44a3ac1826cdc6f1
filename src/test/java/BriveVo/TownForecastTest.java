package BriveVo;

import android.content.Intent;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeCardsTest;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 8: the home page's current weather of the selected town comes through ForecastManager; its
 * hourly chart shows the town's 3-hour forecast.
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
    public void theHourlyChartTakesItsHeightOnceTheForecastIsDrawn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastOneTownActivity.class).putExtra("townId", "63000030");
        ForecastOneTownActivity activity = Robolectric.buildActivity(ForecastOneTownActivity.class, intent).setup().get();
        HomeView home = activity.findViewById(ResourceIds3.view_home);
        // The humidity drop and the compass animate while shown, which would keep the looper busy.
        home.humidityCard.dropView.setVisibility(View.GONE);
        home.windCard.compassView.setVisibility(View.GONE);
        ForecastTownHourlyChartView chart = home.hourlyChartView;
        // The chart loads its forecast once it is in sight.
        HomeCardsTest.scrollUntilShown(activity, home, chart);
        AppServer.await(chart::hasForecastData);
        assertTrue(chart.hasForecastData());
        // With no stored card height the chart gets 400dp.
        assertEquals(Math.round(400 * activity.getResources().getDisplayMetrics().density), chart.lineChart.getHeight());
    }
}
