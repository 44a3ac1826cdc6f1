/*
 * Serves EarthquakeSettingsActivity as its intensity, town and magnitude callback, and variant
 * chooses which intensity preference is written. Variant 0 writes the float to "eew_intensity" and
 * shows the label in eewIntensityText; any other variant writes "eew_notification_intensity" and
 * uses notificationIntensityText. A town pick switches location to manual mode, saves the town id
 * and coordinates in the "earthquake_settings" store, unchecks the auto switch and refreshes the
 * location UI. Each path that saves settings ends with DeviceUtils.startBackgroundWork.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;

public final class EarthquakeSettingsListener implements IntensityChangedListener, TownInfoCallback2, MagnitudeChangedListener {
    public final int variant;
    public final EarthquakeSettingsActivity activity;

    public EarthquakeSettingsListener(EarthquakeSettingsActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public void onIntensityChanged(String labelText, float newValue) {
        switch (this.variant) {
            case 0: {
                int resId = EarthquakeSettingsActivity.DEFAULT_ZERO;
                EarthquakeSettingsActivity targetActivity = this.activity;
                EewPreferenceManager component = targetActivity.settingsStore;
                // Throws NullPointerException before any write if the activity has no
                // settingsStore.
                component.getClass();
                String key = "eew_intensity";
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue(key, newValue, new TextKey(key));
                // The text shown is the caller's label and is not derived from newValue.
                targetActivity.eewIntensityText.setText(labelText);
                DeviceUtils.startBackgroundWork();
                break;
            }
            default: {
                int resId = EarthquakeSettingsActivity.DEFAULT_ZERO;
                EarthquakeSettingsActivity targetActivity = this.activity;
                EewPreferenceManager component = targetActivity.settingsStore;
                component.getClass();
                String key = "eew_notification_intensity";
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue(key, newValue, new TextKey(key));
                targetActivity.notificationIntensityText.setText(labelText);
                DeviceUtils.startBackgroundWork();
                break;
            }
        }
    }

    @Override
    public void onMagnitudeChanged(String displayText) {
        // Works the same for every variant, and nothing is saved.
        this.activity.reportMagnitudeText.setText(displayText);
    }

    @Override
    public void onTownInfo(TownInfo townInfo) {
        int resId = EarthquakeSettingsActivity.DEFAULT_ZERO;
        EarthquakeSettingsActivity targetActivity = this.activity;
        EewPreferenceManager component = targetActivity.settingsStore;
        component.getClass();
        // Auto mode is switched off first, because the chosen town replaces the automatic
        // location.
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_location_auto_mode", false);
        EewPreferenceManager component2 = targetActivity.settingsStore;
        String townId = townInfo.townId;
        // The town's y is saved and logged as latitude, and x as longitude.
        double yCoord = townInfo.y;
        double xCoord = townInfo.x;
        component2.getClass();
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putString("eew_location_town_id", townId);
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue("eew_location_latitude", yCoord, new TextKey("eew_location_latitude"));
        SettingsStore.getInstanceIfInitialized("earthquake_settings").putValue("eew_location_longitude", xCoord, new TextKey("eew_location_longitude"));
        try {
            EventLogger.logLocation("eew", yCoord, xCoord, "manual", townInfo.cityName, townInfo.townName);
        } catch (Exception | Error e) {
            // A logging failure, even an Error, is only marked and does not undo the saved
            // location.
            EventLogger.markFailed();
        }
        // eewListenerMuted is true only while the switch is set from code here; finally clears it even
        // if setChecked throws.
        targetActivity.eewListenerMuted = true;
        try {
            targetActivity.eewLocationAutoSwitch.setChecked(false);
        } finally {
            targetActivity.eewListenerMuted = false;
        }
        // Called after the switch is unchecked, so the location section shows manual mode.
        targetActivity.updateEewLocationUi(false);
        try {
            // For cityId "63" and townId "01" the item id is "63_01".
            String paramId = townInfo.cityId + "_" + townInfo.townId;
            AnalyticsEvents.logButtonPressItem("eew_location_select", "eew_settings", paramId);
        } catch (Exception | Error e) {
            // Analytics failures are ignored.
        }
        DeviceUtils.startBackgroundWork();
    }
}
