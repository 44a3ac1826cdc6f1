package com.drameto.TaiwanWeatherInformation.disasterprevention;

import BriveVo.MarkerType;
import BriveVo.MultiLayerGridCell;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Once the map is ready, the facility layers load from the shipped databases and go to the
 * map as grid circles (whole island) or single markers (close up); the filters switch the layers.
 * The test hands the map to the screen as the map fragment would (MapHost plays Play services).
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterMapTest {
    @Test
    public void facilitiesLoadOntoTheMapAndFiltersSwitchThem() throws Exception {
        MapHost host = new MapHost();
        DisasterPreventionMapActivity activity = Robolectric.buildActivity(DisasterPreventionMapActivity.class).setup().get();
        activity.onMapReady(host.map());
        // The shipped databases hold 3 shelters and 4 fire stations, one of them without coordinates.
        AppServer.await(() -> activity.fireStationCount > 0);
        assertEquals(3, activity.shelterCount);
        assertEquals(3, activity.fireStationCount);
        assertTrue(host.calls.contains("IGoogleMapDelegate.moveCamera"));
        // Only the shelter layer starts on: its 3 shelters are drawn as grid circles.
        assertEquals(3, gridTotal(activity));
        // A tap on a grid circle zooms in on it by two levels.
        Marker circle = (Marker) activity.gridClusterMarkers.get(0);
        assertTrue(host.tap(host.markers.size() - activity.gridClusterMarkers.size()));
        assertEquals(9.5f, host.camera.zoom, 0.01f);
        assertEquals(circle.getPosition(), host.camera.target);

        activity.fireStationToggle.performClick();
        assertTrue(activity.gridCache.getVisibleLayers().contains(MarkerType.FIRE_STATION));
        assertEquals("已載入 3 個消防單位", ShadowToast.getTextOfLatestToast());
        assertEquals(6, gridTotal(activity));

        // Close up over Da'an the grid dissolves into the single facilities in view.
        host.markers.clear();
        host.moveTo(new LatLng(25.026, 121.538), 15f);
        List<String> titles = new ArrayList<>();
        for (MarkerOptions options : host.markers) titles.add(options.getTitle());
        assertEquals(2, activity.clusterMarkersList.size());
        assertTrue(titles.toString(), titles.contains("龍安國小") && titles.contains("大安消防分隊"));

        activity.fireStationToggle.performClick();
        assertFalse(activity.gridCache.getVisibleLayers().contains(MarkerType.FIRE_STATION));
        assertEquals(1, activity.clusterMarkersList.size());

        // The air-raid shelter layer opens its database on first use, then shows its shelter in view.
        activity.airDefenseShelterToggle.performClick();
        AppServer.await(() -> activity.gridCache.getVisibleLayers().contains(MarkerType.AIR_DEFENSE_SHELTER));
        assertEquals(2, activity.clusterMarkersList.size());
    }

    private static int gridTotal(DisasterPreventionMapActivity activity) {
        int total = 0;
        for (Object marker : activity.gridClusterMarkers) total += ((MultiLayerGridCell) ((Marker) marker).getTag()).totalCount();
        return total;
    }
}
