package com.drameto.TaiwanWeatherInformation.weatherobserve.airquality;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.R;

import BriveVo.AirQualityDisplayItem;
import BriveVo.WeatherListAdapter;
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

/** The air-quality screen lists the stations with their AQI; the tabs sort it. */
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

        // the value tab sorts the list, lowest AQI first, then highest first
        Button byValue = activity.findViewById(R.id.aq_sort_value);
        byValue.performClick();
        assertEquals("數值 \u25b2", byValue.getText().toString());
        assertEquals("古亭 中山 板橋", order((WeatherListAdapter) list.getAdapter()));
        byValue.performClick();
        assertEquals("板橋 中山 古亭", order((WeatherListAdapter) list.getAdapter()));
    }

    private static String order(WeatherListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (Object row : adapter.sites) names.append(names.length() > 0 ? " " : "").append(((AirQualityDisplayItem) row).site.getSiteName());
        return names.toString();
    }
}
