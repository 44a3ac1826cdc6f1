package com.drameto.TaiwanWeatherInformation.weatherforecast;

import com.google.android.material.tabs.TabLayout;

import BriveVo.ViewIds;
import BriveVo.ViewIds2;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiStandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The analysis and tide chart screens page through the frames of their image index; tide toggles full/dry. */
@RunWith(RobolectricTestRunner.class)
public class ForecastImagesTest {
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
    public void analysisChartsArePagedByFrame() throws Exception {
        AnalysisAndPredictImageActivity activity = Robolectric.buildActivity(AnalysisAndPredictImageActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(ViewIds.tab_layout);
        AppServer.await(() -> tabs.getTabCount() == 2);
        assertEquals(2, activity.pageAdapter.getItemCount());
        assertEquals(ApiStandInServer.dated("12/14 04:00"), tabs.getTabAt(0).getText().toString());
        assertEquals(ApiStandInServer.dated("12/14 10:00"), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void tideChartsToggleBetweenFullAndDry() throws Exception {
        TidePredictImageActivity activity = Robolectric.buildActivity(TidePredictImageActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(ViewIds.tab_layout);
        AppServer.await(() -> tabs.getTabCount() == 2);
        assertEquals(ApiStandInServer.dated("12/13 22:00"), tabs.getTabAt(0).getText().toString());
        assertEquals("滿潮預報圖", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(ViewIds2.full_or_dry);
        assertEquals("乾潮預報圖", activity.getTitle().toString());
        assertEquals(false, activity.fullTide);
        assertEquals(ApiStandInServer.dated("12/14 04:10"), tabs.getTabAt(0).getText().toString());
    }
}
