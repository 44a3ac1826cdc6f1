package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import BriveVo.DetailIds;
import BriveVo.EewPreferenceManager;
import BriveVo.LocalSettings;
import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.AppServer;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The rows and buttons of the earthquake settings screen lead where their labels say. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeSettingsCardsTest {

    @After
    public void tearDown() {
        LocalSettings.setEarthquakeReportEnabled(true);
        EewPreferenceManager.setEewAutoLocation(true);
    }

    private static EarthquakeSettingsActivity open() {
        return Robolectric.buildActivity(EarthquakeSettingsActivity.class).setup().get();
    }

    @Test
    public void effectsRowAndSoundButtonOpenTheirScreens() {
        EarthquakeSettingsActivity activity = open();
        activity.findViewById(DetailIds.row_eew_effects).performClick();
        assertEquals(EarthquakeAlertEffectsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(DetailIds.btn_sound_blocked_open_settings).performClick();
        assertEquals(Settings.ACTION_SOUND_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void mapTypeIsPickedAndMasterRowsToggleTheirSwitches() {
        EarthquakeSettingsActivity activity = open();
        activity.findViewById(DetailIds.row_eew_map_type).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(list).performItemClick(1);
        assertEquals("satellite", SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_map_type", "1"));
        assertEquals("衛星", activity.eewMapTypeText.getText().toString());

        boolean eew = activity.eewMainSwitch.isChecked();
        activity.findViewById(DetailIds.layout_eew_main_switch).performClick();
        assertNotEquals(eew, activity.eewMainSwitch.isChecked());
        // the report row had kind 7, the main screen's settings button: it must toggle the report switch
        activity.findViewById(DetailIds.layout_report_main_switch).performClick();
        assertFalse(activity.reportMainSwitch.isChecked());
        assertFalse(LocalSettings.isEarthquakeReportEnabled());
    }

    @Test
    public void locationButtonPicksATownOrDetectsAgain() throws Exception {
        EewPreferenceManager.setEewAutoLocation(false);
        EarthquakeSettingsActivity activity = open();
        activity.eewLocationActionButton.performClick();
        AppServer.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog cities = (AlertDialog) ShadowDialog.getLatestDialog();
        String city = (String) cities.getListView().getAdapter().getItem(0);
        shadowOf(cities.getListView()).performItemClick(0);
        // the city's towns load in the background, then the town step opens
        AppServer.await(() -> ShadowDialog.getLatestDialog() != cities);
        AlertDialog towns = (AlertDialog) ShadowDialog.getLatestDialog();
        String town = ((TownInfo) towns.getListView().getAdapter().getItem(0)).townName;
        shadowOf(towns.getListView()).performItemClick(0);
        assertEquals(city + town, activity.eewLocationNameText.getText().toString().replace(" ", ""));

        activity.eewLocationAutoSwitch.setChecked(true);
        activity.eewLocationActionButton.performClick();
        assertEquals("偵測中...", activity.eewLocationActionButton.getText().toString());
        assertFalse(activity.eewLocationActionButton.isEnabled());
    }
}
