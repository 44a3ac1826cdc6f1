package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import android.app.Application;
import android.os.Vibrator;
import android.view.View;

import BriveVo.DrawableIds;
import BriveVo.EewPreferenceManager;
import BriveVo.IntensitySettingHolder;
import BriveVo.SettingsStore;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.fcm.EewPushTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alert effects are set for all intensities and per intensity, and a live alert takes them. */
@RunWith(RobolectricTestRunner.class)
public class EarthquakeAlertEffectsTest {

    @After
    public void tearDown() {
        // the store outlives a test: back to the defaults
        SettingsStore store = SettingsStore.getInstanceIfInitialized("earthquake_settings");
        store.putBoolean("eew_sound_all", true);
        store.putBoolean("eew_vibrate_5_5", true);
        store.putBoolean("eew_sound_2", true);
    }

    private EarthquakeAlertEffectsActivity open() {
        return Robolectric.buildActivity(EarthquakeAlertEffectsActivity.class).setup().get();
    }

    /** The row of "5 強地震" (the seventh intensity), as laid out now. */
    private static IntensitySettingHolder row55(EarthquakeAlertEffectsActivity activity) {
        return row(activity, 6, "5 強地震");
    }

    /** The row at the given position, as laid out now, checked by its title. */
    private static IntensitySettingHolder row(EarthquakeAlertEffectsActivity activity, int position, String title) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        IntensitySettingHolder row = (IntensitySettingHolder) activity.intensityList.findViewHolderForAdapterPosition(position);
        assertEquals(title, row.intensityTitle.getText().toString());
        return row;
    }

    @Test
    public void vibrationOffForOneIntensityIsKeptAndShownAgain() {
        IntensitySettingHolder row = row55(open());
        row.vibrateSwitch.setPressed(true);
        row.vibrateSwitch.performClick();
        assertFalse(EewPreferenceManager.isVibrateEnabledFor("5_5"));
        // opened again, the row shows vibration off and the other effects still on
        row = row55(open());
        assertFalse(row.vibrateSwitch.isChecked());
        assertTrue(row.soundSwitch.isChecked());
        assertTrue(row.vibrateSwitch.isEnabled());
    }

    @Test
    public void soundOffForAllIntensitiesDisablesTheRowsSound() {
        EarthquakeAlertEffectsActivity activity = open();
        activity.soundSwitch.performClick();
        assertFalse(EewPreferenceManager.isAllSoundEnabled());
        assertEquals("❌ 已關閉", activity.soundStatus.getText().toString());
        IntensitySettingHolder row = row55(activity);
        assertFalse(row.soundSwitch.isEnabled());
        assertTrue(row.vibrateSwitch.isEnabled());
    }

    @Test
    public void theLiveAlertTakesTheEffectsChosenForItsIntensity() throws Exception {
        // sound off for intensity 2, the local intensity of the pushed quake
        IntensitySettingHolder row = row(open(), 2, "2 級地震");
        row.soundSwitch.setPressed(true);
        row.soundSwitch.performClick();
        Application app = RuntimeEnvironment.getApplication();
        EEWActivity alert = EewPushTest.openAlert(EewPushTest.pushLiveAlert(app, "eew-effects-test-1"));
        // the alert stays silent (its sound button shows off) and vibrates
        assertEquals(DrawableIds.ic_sound_off, shadowOf(alert.controller.uiController.soundButton.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }
}
