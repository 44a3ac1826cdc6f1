package BriveVo;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;
import com.drameto.TaiwanWeatherInformation.ui.settings.SettingsActivity;

/**
 * Click listener of a settings button, chosen by kind. Kind 7: the settings button at the end of
 * the main screen's bottom tab bar (target RefreshTask) opens the settings screen.
 * Kinds 1, 2 and 9: the readiness, local-demo and cloud-test cards of EarthquakeSettingsActivity.
 * (ScreenHolder and EarthquakeSettingsActivity use kinds 0-6 for their own buttons.)
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SettingsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // EarthquakeSettingsActivity's readiness card: can alerts arrive?
                ((EarthquakeSettingsActivity) target).startActivity(new Intent((EarthquakeSettingsActivity) target, AlertReadinessActivity.class));
                return;
            case 2:
                // The "本機模擬地震速報" card: an offline demo alert with random values.
                ((EarthquakeSettingsActivity) target).startActivity(EEWActivity.buildDemoIntent((EarthquakeSettingsActivity) target, null));
                return;
            case 9:
                // The "雲端主機警報測試" card: ask the server for a test push.
                ((EarthquakeSettingsActivity) target).startActivity(new Intent((EarthquakeSettingsActivity) target, EEWTestMessageActivity.class));
                return;
            case 7: {
                MainActivity activity = ((RefreshTask) target).activity;
                Analytics.logButtonPress("settings", activity.getCurrentScreenName());
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                // API 34+ sets this transition in SettingsActivity.onCreate.
                if (Build.VERSION.SDK_INT < 34) {
                    activity.overridePendingTransition(AnimIds.settings_slide_in_left, AnimIds.settings_hold);
                }
                return;
            }
        }
    }
}
