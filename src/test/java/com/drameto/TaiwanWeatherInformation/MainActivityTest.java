package com.drameto.TaiwanWeatherInformation;

import android.content.Intent;
import android.net.Uri;

import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.deeplink.DeepLinkRouterActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 3: the main tabbed screen opens; an external deep link opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void opensOnTheTabbedScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(ViewIds.viewPager2));
    }

    @Test
    public void externalDeepLinkOpensTheTownForecast() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("knytweew://forecast/town?id=63000030"));
        DeepLinkRouterActivity router = Robolectric.buildActivity(DeepLinkRouterActivity.class, link).setup().get();
        Intent next = shadowOf(router).getNextStartedActivity();
        assertEquals(ForecastOneTownActivity.class.getName(), next.getComponent().getClassName());
    }
}
