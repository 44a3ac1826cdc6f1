package BriveVo;

import com.google.android.material.slider.Slider;

/**
 * Volume slider of one intensity row: shows the value as a percentage and, for a change the user
 * made, keeps it in the row's settings and saves it under "eew_sound_volume_" plus the key.
 */
public final class VolumeChangeListener implements Slider.OnChangeListener {
    public final IntensitySettingHolder settingsHolder;
    public final FeatureSettings featureSettings;
    public final String preferenceKey;

    public VolumeChangeListener(IntensitySettingHolder settingsHolder, FeatureSettings featureSettings, String preferenceKey) {
        this.settingsHolder = settingsHolder;
        this.featureSettings = featureSettings;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int level = (int) value;
        // A level of 80 shows "80%", as in onBindViewHolder.
        settingsHolder.volumeValue.setText(level + "%");
        // Values set by code while binding rows are not saved.
        if (fromUser) {
            featureSettings.level = level;
            EewPreferenceManager.setSoundVolumeFor(level, preferenceKey);
        }
    }
}
