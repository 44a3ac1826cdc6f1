/*
 * Handles the effect switches on the earthquake alert effects screen, with kind choosing which
 * switch: 0 sound, 1 vibration, 2 guide, and any other value flashlight. Each branch compares the
 * new state with the stored setting and logs an analytics button press only when they differ. It
 * then writes the boolean into the earthquake_settings store, refreshes that switch's UI and calls
 * refreshAvailability. The comparison has to run before the write, or it would always see the new
 * value and never log.
 */
package BriveVo;

import android.widget.CompoundButton;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; values other than 0, 1 and 2 all fall into the
     * flashlight branch.
     */
    public final int kind;
    public final EarthquakeAlertEffectsActivity activity;

    public SwitchListener(EarthquakeAlertEffectsActivity earthquakeAlertEffectsActivity, int i) {
        this.kind = i;
        this.activity = earthquakeAlertEffectsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        String str2 = null;
        switch (this.kind) {
            case 0:
                int i = EarthquakeAlertEffectsActivity.DEFAULT_VALUE;
                EarthquakeAlertEffectsActivity earthquakeAlertEffectsActivity = this.activity;
                EewPreferenceManager eewPreferenceManager = earthquakeAlertEffectsActivity.settings;
                // getClass() only dereferences settings, so a null settings field throws
                // NullPointerException before anything is logged or saved.
                eewPreferenceManager.getClass();
                // When the switch matches the saved value, no event is sent, but the value is
                // still written and the UI refreshed.
                if (EewPreferenceManager.isAllSoundEnabled() != z) {
                    // The method parameter is "card" when the activity's ignoreSwitchChange flag
                    // is set, and null otherwise.
                    String str3 = earthquakeAlertEffectsActivity.ignoreSwitchChange ? "card" : null;
                    if (z) {
                        str2 = "on";
                    } else {
                        str2 = "off";
                    }
                    // For example, turning sound on from a stored false sends state "on", plus
                    // method "card" if ignoreSwitchChange is true.
                    Analytics.logButtonPressParams("eew_alert_sound", "eew_alert_effects", "state", str2, "method", str3);
                }
                earthquakeAlertEffectsActivity.settings.getClass();
                // Written under eew_sound_all only after the comparison above, so the log reflects
                // the previous value.
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_sound_all", z);
                // Only the sound branch starts background work after saving its setting.
                DeviceUtils.startBackgroundWork();
                // Updates the sound status view and card to match the new state before
                // availability is recomputed.
                earthquakeAlertEffectsActivity.updateToggleState(earthquakeAlertEffectsActivity.soundStatus, earthquakeAlertEffectsActivity.soundCard, z);
                earthquakeAlertEffectsActivity.refreshAvailability();
                return;
            case 1:
                int i2 = EarthquakeAlertEffectsActivity.DEFAULT_VALUE;
                EarthquakeAlertEffectsActivity earthquakeAlertEffectsActivity2 = this.activity;
                EewPreferenceManager eewPreferenceManager2 = earthquakeAlertEffectsActivity2.settings;
                eewPreferenceManager2.getClass();
                // Same pattern as sound, but the vibration setting is read through
                // isAllVibrateEnabled and saved under eew_vibrate_all.
                if (EewPreferenceManager.isAllVibrateEnabled() != z) {
                    String str4 = earthquakeAlertEffectsActivity2.ignoreSwitchChange ? "card" : null;
                    if (z) {
                        str2 = "on";
                    } else {
                        str2 = "off";
                    }
                    Analytics.logButtonPressParams("eew_alert_vibration", "eew_alert_effects", "state", str2, "method", str4);
                }
                earthquakeAlertEffectsActivity2.settings.getClass();
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_vibrate_all", z);
                earthquakeAlertEffectsActivity2.updateToggleState(earthquakeAlertEffectsActivity2.vibrateStatus, earthquakeAlertEffectsActivity2.vibrateCard, z);
                earthquakeAlertEffectsActivity2.refreshAvailability();
                return;
            case 2:
                int i3 = EarthquakeAlertEffectsActivity.DEFAULT_VALUE;
                EarthquakeAlertEffectsActivity earthquakeAlertEffectsActivity3 = this.activity;
                EewPreferenceManager eewPreferenceManager3 = earthquakeAlertEffectsActivity3.settings;
                eewPreferenceManager3.getClass();
                // Guide is read directly from the store, defaulting to true when the key is
                // absent. For example, with the key unset, turning the switch off gives true !=
                // false, so an "off" event is logged.
                if (SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("eew_guide_all", true) != z) {
                    String str5 = earthquakeAlertEffectsActivity3.ignoreSwitchChange ? "card" : null;
                    if (z) {
                        str2 = "on";
                    } else {
                        str2 = "off";
                    }
                    Analytics.logButtonPressParams("eew_alert_guide", "eew_alert_effects", "state", str2, "method", str5);
                }
                earthquakeAlertEffectsActivity3.settings.getClass();
                // Saved under eew_guide_all; the first toggle makes the key present, so later
                // reads no longer rely on the default.
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_guide_all", z);
                earthquakeAlertEffectsActivity3.updateToggleState(earthquakeAlertEffectsActivity3.guideStatus, earthquakeAlertEffectsActivity3.guideCard, z);
                earthquakeAlertEffectsActivity3.refreshAvailability();
                return;
            default:
                int i4 = EarthquakeAlertEffectsActivity.DEFAULT_VALUE;
                EarthquakeAlertEffectsActivity earthquakeAlertEffectsActivity4 = this.activity;
                EewPreferenceManager eewPreferenceManager4 = earthquakeAlertEffectsActivity4.settings;
                eewPreferenceManager4.getClass();
                // Flashlight state is read through isAllFlashlightEnabled and compared with the
                // new value, just like sound and vibration.
                if (EewPreferenceManager.isAllFlashlightEnabled() != z) {
                    String str6 = earthquakeAlertEffectsActivity4.ignoreSwitchChange ? "card" : null;
                    if (z) {
                        str = "on";
                    } else {
                        str = "off";
                    }
                    Analytics.logButtonPressParams("eew_alert_flash", "eew_alert_effects", "state", str, "method", str6);
                }
                EewPreferenceManager eewPreferenceManager5 = earthquakeAlertEffectsActivity4.settings;
                eewPreferenceManager5.getClass();
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_flashlight_all", z);
                // The flashlight branch refreshes through updateFlashlightUi instead of
                // updateToggleState with a status view and card.
                earthquakeAlertEffectsActivity4.updateFlashlightUi(z);
                earthquakeAlertEffectsActivity4.refreshAvailability();
                return;
        }
    }
}
