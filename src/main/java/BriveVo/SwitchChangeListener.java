package BriveVo;

import android.widget.CompoundButton;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

/**
 * Master switches of the alert effects screen; kind says which: 0 sound, 1 vibrate, 2 response
 * guide, 3 flashlight. A change is saved under "eew_<option>_all" in "earthquake_settings", the
 * card shows the new state, and the intensity rows and sound controls follow it. Changes made by
 * the screen itself while it flips a switch (a tap on the card) are ignored here; the card applies
 * them.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final EarthquakeAlertEffectsActivity activity;
    public final int kind;

    public SwitchChangeListener(EarthquakeAlertEffectsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (activity.ignoreSwitchChange) return;
        apply(activity, kind, isChecked);
    }

    /** Saves one master switch and updates the screen; shared with the card taps. */
    public static void apply(EarthquakeAlertEffectsActivity activity, int kind, boolean isChecked) {
        SettingsStore store = SettingsStore.getInstanceIfInitialized("earthquake_settings");
        switch (kind) {
            case 0:
                store.putBoolean("eew_sound_all", isChecked);
                activity.updateToggleState(activity.soundStatus, activity.soundCard, isChecked);
                Analytics.logButtonPressToggle("eew_sound_all", "eew_alert_effects", isChecked);
                break;
            case 1:
                store.putBoolean("eew_vibrate_all", isChecked);
                activity.updateToggleState(activity.vibrateStatus, activity.vibrateCard, isChecked);
                Analytics.logButtonPressToggle("eew_vibrate_all", "eew_alert_effects", isChecked);
                break;
            case 2:
                store.putBoolean("eew_guide_all", isChecked);
                activity.updateToggleState(activity.guideStatus, activity.guideCard, isChecked);
                Analytics.logButtonPressToggle("eew_guide_all", "eew_alert_effects", isChecked);
                break;
            default:
                store.putBoolean("eew_flashlight_all", isChecked);
                activity.updateFlashlightUi(isChecked);
                Analytics.logButtonPressToggle("eew_flashlight_all", "eew_alert_effects", isChecked);
                break;
        }
        // The intensity rows read the master switches, and the sound switch gates the volume
        // controls.
        activity.refreshAvailability();
    }
}
