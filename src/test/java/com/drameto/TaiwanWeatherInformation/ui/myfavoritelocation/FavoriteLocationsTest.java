package com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import BriveVo.TownPreferences;
import BriveVo.ViewIds;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the favourites drawer's GPS button asks for the location permission and, once granted, turns GPS auto-location on. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLocationsTest {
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
    public void gpsButtonAsksForLocationThenTurnsAutoLocationOn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppServer.await(() -> activity.navigationHelper != null);
        activity.favoriteLocationPanel.findViewById(ViewIds.button_refresh_gps).performClick();

        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadow.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TownPreferences.getInstance(activity).resolveAutoMode());
    }
}
