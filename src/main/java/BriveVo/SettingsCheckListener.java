package BriveVo;

import android.widget.CompoundButton;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;

/**
 * Switches of the earthquake settings screen; kind says which. 3: auto-screenshot of the alert
 * screen ("eew_auto_screenshot"). 4: the EEW master switch and 5: the earthquake report master
 * switch, which store the choice and (un)subscribe the push topic through AlertSubscriptions; the
 * screen then redraws both cards from the resulting alert state. While the screen pushes that
 * state back into the switches, their changes are ignored.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final EarthquakeSettingsActivity activity;
    public final int kind;

    public SettingsCheckListener(EarthquakeSettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 3:
                SettingsStore.getInstanceIfInitialized("earthquake_settings").putBoolean("eew_auto_screenshot", isChecked);
                Analytics.logButtonPressToggle("eew_auto_screenshot", "eew_settings", isChecked);
                break;
            case 4:
                if (activity.suppressSwitchListeners) return;
                AlertSubscriptions.setSubscription(activity, "eew", isChecked);
                Analytics.logButtonPressToggle("eew_main", "eew_settings", isChecked);
                activity.refreshEewState();
                break;
            default:
                if (activity.suppressSwitchListeners) return;
                AlertSubscriptions.setSubscription(activity, "earthquake-report", isChecked);
                Analytics.logButtonPressToggle("report_main", "eew_settings", isChecked);
                activity.refreshEewState();
                break;
        }
    }
}
