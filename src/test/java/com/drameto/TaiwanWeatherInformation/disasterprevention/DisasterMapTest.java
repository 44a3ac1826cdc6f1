package com.drameto.TaiwanWeatherInformation.disasterprevention;

import android.app.Application;

import android.os.Looper;

import BriveVo.FacilityLoadTask;
import BriveVo.MarkerType;

import com.drameto.TaiwanWeatherInformation.disasterprevention.database.room.FireStationRoomDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 37: the facility layers load from the local databases and their filters switch them; the
 * map itself stays empty here (no Play services).
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterMapTest {
    @Test
    public void fireStationFilterShowsTheLoadedStations() {
        Application app = RuntimeEnvironment.getApplication();
        // Two stations with coordinates and one without (which the map cannot place).
        FireStationRoomDb.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO fire_stations (name, latitude, longitude) VALUES ('大安消防分隊', 25.026, 121.543),"
                        + " ('信義消防分隊', 25.033, 121.567), ('無座標分隊', NULL, NULL)");
        DisasterPreventionMapActivity activity = Robolectric.buildActivity(DisasterPreventionMapActivity.class).setup().get();
        // The map's ready callback starts the facility load; without Play services the map never
        // gets ready, so the load it runs is started here.
        new FacilityLoadTask(activity, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.fireStationCount);
        assertFalse(activity.gridCache.getVisibleLayers().contains(MarkerType.FIRE_STATION));

        activity.fireStationToggle.performClick();
        assertTrue(activity.gridCache.getVisibleLayers().contains(MarkerType.FIRE_STATION));
        assertEquals("已載入 2 個消防單位", ShadowToast.getTextOfLatestToast());
        assertEquals(1.0f, activity.fireStationToggle.getAlpha(), 0f);

        activity.fireStationToggle.performClick();
        assertFalse(activity.gridCache.getVisibleLayers().contains(MarkerType.FIRE_STATION));
    }
}
