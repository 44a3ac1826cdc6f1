/*
 * Handles a switch for one alert setting of one level, with featureType choosing which setting it
 * controls. Types 0, 1 and 2 handle vibrate, flashlight and sound, and every other value handles
 * the guide. Each branch logs an effect event through IntensityAdapter.logEffectEvent and updates
 * the in-memory FeatureSettings. It also stores the value under "eew_<setting>_" plus the
 * preference key in the "earthquake_settings" store, and sets the matching label's enabled alpha.
 */
package BriveVo;

import android.widget.CompoundButton;

public final class FeatureToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final IntensitySettingHolder settingsHolder;
    /**
     * 0 is vibrate, 1 is flashlight, 2 is sound, and any other value (3 from the second
     * constructor) is the guide.
     */
    public final int featureType;
    public final String preferenceKey;
    public final FeatureSettings featureSettings;

    public FeatureToggleListener(IntensitySettingHolder settingsHolder, String preferenceKey, FeatureSettings featureSettings, int featureType) {
        this.featureType = featureType;
        this.settingsHolder = settingsHolder;
        this.preferenceKey = preferenceKey;
        this.featureSettings = featureSettings;
    }

    /**
     * Always builds a guide listener, because type 3 falls into the default branch.
     */
    public FeatureToggleListener(IntensitySettingHolder settingsHolder, FeatureSettings featureSettings, String preferenceKey) {
        this.featureType = 3;
        this.settingsHolder = settingsHolder;
        this.featureSettings = featureSettings;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.featureType;
        IntensitySettingHolder settingsHolder = this.settingsHolder;
        FeatureSettings featureSettings = this.featureSettings;
        switch (type) {
            case 0: {
                IntensityAdapter adapter = settingsHolder.adapter;
                // The isPressed check ignores programmatic setChecked calls, such as those made
                // while binding a row, so only user taps are logged and saved. The adapter's
                // matching flag must also be on.
                if (compoundButton.isPressed() && adapter.vibrateEnabled) {
                    IntensityAdapter.logEffectEvent("eew_level_vibrate", this.preferenceKey, isChecked ? "on" : "off");
                    featureSettings.vibrate = isChecked;
                    // For example, the preference key "5" gives "eew_vibrate_5".
                    String preferenceName = "eew_vibrate_" + this.preferenceKey;
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(preferenceName, isChecked);
                    IntensitySettingHolder.setTextEnabledAlpha(settingsHolder.vibrateLabel, isChecked);
                }
                return;
            }
            case 1: {
                IntensityAdapter adapter = settingsHolder.adapter;
                if (compoundButton.isPressed() && adapter.flashlightEnabled) {
                    IntensityAdapter.logEffectEvent("eew_level_flash", this.preferenceKey, isChecked ? "on" : "off");
                    featureSettings.flash = isChecked;
                    String preferenceName = "eew_flashlight_" + this.preferenceKey;
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(preferenceName, isChecked);
                    IntensitySettingHolder.setTextEnabledAlpha(settingsHolder.flashlightLabel, isChecked);
                }
                return;
            }
            case 2: {
                IntensityAdapter adapter = settingsHolder.adapter;
                if (compoundButton.isPressed() && adapter.soundEnabled) {
                    IntensityAdapter.logEffectEvent("eew_level_sound", this.preferenceKey, isChecked ? "on" : "off");
                    featureSettings.sound = isChecked;
                    String preferenceName = "eew_sound_" + this.preferenceKey;
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean(preferenceName, isChecked);
                    IntensitySettingHolder.setTextEnabledAlpha(settingsHolder.soundLabel, isChecked);
                    // Only the sound branch also enables or disables the row's other controls to
                    // match the new state.
                    settingsHolder.setControlsEnabled(isChecked);
                }
                return;
            }
            default: {
                IntensityAdapter adapter = settingsHolder.adapter;
                // Unlike the other branches, this one does not check isPressed; it returns when
                // the stored value already matches or when the adapter's guide flag is off.
                if (featureSettings.enabled == isChecked || !adapter.guideEnabled) {
                    return;
                }
                IntensityAdapter.logEffectEvent("eew_level_guide", this.preferenceKey, isChecked ? "on" : "off");
                featureSettings.enabled = isChecked;
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_guide_" + this.preferenceKey, isChecked);
                IntensitySettingHolder.setTextEnabledAlpha(settingsHolder.guideLabel, isChecked);
                return;
            }
        }
    }
}
