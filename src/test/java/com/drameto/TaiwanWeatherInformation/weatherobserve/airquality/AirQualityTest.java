package com.drameto.TaiwanWeatherInformation.weatherobserve.airquality;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;

import BriveVo.WidgetIds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.drameto.TaiwanWeatherInformation.weatherobserve.ListTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 20: the air-quality screen lists the stations with their AQI. */
@RunWith(RobolectricTestRunner.class)
public class AirQualityTest {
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
    public void listsTheStationsWithTheirReadings() throws Exception {
        AirQualityActivity activity = Robolectric.buildActivity(AirQualityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirQualityActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(WidgetIds.recycler_view_stations);
        AppServer.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        String shown = texts(list);
        assertTrue(shown, shown.contains("中山") && shown.contains("臺北市 中山區") && shown.contains("58"));
    }
}
