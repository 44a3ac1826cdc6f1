package com.drameto.TaiwanWeatherInformation.weathercitytown.town;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import BriveVo.FavoriteTownManager;
import BriveVo.ResourceIds3;

import com.drameto.TaiwanWeatherInformation.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One town's forecast opens titled with the town, and its star adds and removes the town from the favourites. */
@RunWith(RobolectricTestRunner.class)
public class StarTownTest {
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
    public void starAddsAndRemovesTheTown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastOneTownActivity.class)
                .putExtra("townId", "63000020").putExtra("cityName", "臺北市");
        ForecastOneTownActivity activity = Robolectric.buildActivity(ForecastOneTownActivity.class, intent).setup().get();
        assertEquals("臺北市 信義區", activity.getTitle().toString());
        FavoriteTownManager favorites = FavoriteTownManager.getInstance(activity);
        assertFalse(favorites.isFavorite("63000020"));

        assertTrue(shadowOf(activity).clickMenuItem(ResourceIds3.action_favorite));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(favorites.isFavorite("63000020"));
        MenuItem star = shadowOf(activity).getOptionsMenu().findItem(ResourceIds3.action_favorite);
        assertEquals("移出我的最愛", star.getTitle().toString());

        shadowOf(activity).clickMenuItem(ResourceIds3.action_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(favorites.isFavorite("63000020"));
        assertEquals("加入我的最愛", star.getTitle().toString());
    }
}
