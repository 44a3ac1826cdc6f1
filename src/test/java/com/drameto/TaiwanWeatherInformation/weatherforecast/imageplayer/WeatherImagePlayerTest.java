package com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer;

import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 24: the image player loads the radar loop and shows its frame time. */
@RunWith(RobolectricTestRunner.class)
public class WeatherImagePlayerTest {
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
    public void loadsTheRadarLoop() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherImagePlayerActivity.class)
                .putExtra("category", ObserveImageCategory.Radar).putExtra("type", ObserveImageType.TYPE_0)
                .putExtra("area", ObserveImageArea.AREA_0).putExtra("title", "雷達回波");
        WeatherImagePlayerActivity activity = Robolectric.buildActivity(WeatherImagePlayerActivity.class, intent).setup().get();
        AppServer.await(() -> activity.frames != null && !activity.frames.isEmpty());
        assertEquals("雷達回波", activity.getTitle().toString());
        assertEquals(3, activity.frames.size());
        assertTrue(String.valueOf(activity.views.timeline.getText()), activity.views.timeline.getText().toString().contains("12/14"));
    }
}
