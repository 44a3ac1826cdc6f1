package BriveVo;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;
import com.drameto.TaiwanWeatherInformation.ui.settings.SettingsActivity;

/**
 * Click listener of a settings button, chosen by kind. Kind 1 with a RefreshTask target: the settings
 * button at the end of the main screen's bottom tab bar opens the settings screen.
 * The other kinds are rows and buttons of EarthquakeSettingsActivity: 0 the map type picker, 1 the
 * readiness card, 2 the local demo, 3 the sound settings of the "sound blocked" card, 5 the alert
 * location button, 6 and 7 the EEW and report master rows, 8 the alert effects, 9 the cloud test.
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
            case 0: {
                // "地圖樣式": pick the alert map's type; the value is stored, its title shown.
                EarthquakeSettingsActivity activity = (EarthquakeSettingsActivity) target;
                String[] titles = activity.getResources().getStringArray(ArrayRes.eew_map_type_title);
                String[] values = activity.getResources().getStringArray(ArrayRes.eew_map_type_value);
                int checked = java.util.Arrays.asList(values).indexOf(SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_map_type", "1"));
                new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle("地圖樣式").setSingleChoiceItems(titles, checked, (dialog, which) -> {
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").putString("eew_map_type", values[which]);
                    activity.eewMapTypeText.setText(titles[which]);
                    dialog.dismiss();
                }).setNegativeButton("取消", null).show();
                return;
            }
            case 3:
                // "開啟系統設定" of the card saying the alert sound was blocked (media volume).
                ((EarthquakeSettingsActivity) target).startActivity(new Intent(Settings.ACTION_SOUND_SETTINGS));
                return;
            case 5: {
                // The alert location button: "選擇" (manual) picks a town, "重新偵測" (auto) locates again.
                EarthquakeSettingsActivity activity = (EarthquakeSettingsActivity) target;
                if (!EewPreferenceManager.isLocationAutoMode()) {
                    // The town picker (city, then town); no favourites are marked in it.
                    Dispatcher2.post(new TaskDispatcher(28, activity, null, new EarthquakeSettingsListener(activity, 1)));
                    return;
                }
                activity.locationPending = true;
                activity.setLocationDetecting(true);
                LocationRequestOptions options = new LocationRequestOptions();
                options.forceRefresh = true;
                new FavoriteLocationManager(activity, 0).locate(options, (townId, error) -> {
                    // A found town becomes the current (GPS) town; ActionRunnable2 0 shows the outcome.
                    if (townId != null) TownPreferences.getInstance(activity).saveTown(TownInfoRepository.getInstance(activity).getTownInfo(townId), true);
                    new ActionRunnable2(0, activity).run();
                });
                return;
            }
            case 6:
                // Tapping the master row toggles its switch (SettingsCheckListener 4 saves it).
                ((EarthquakeSettingsActivity) target).eewMainSwitch.toggle();
                return;
            case 7:
                ((EarthquakeSettingsActivity) target).reportMainSwitch.toggle();
                return;
            case 8:
                // "警報效果": volume, vibration, flashlight... per intensity.
                ((EarthquakeSettingsActivity) target).startActivity(new Intent((EarthquakeSettingsActivity) target, EarthquakeAlertEffectsActivity.class));
                return;
            case 1:
                // Two callers share kind 1: the main screen's settings button (target RefreshTask) and
                // EarthquakeSettingsActivity's readiness card (can alerts arrive?).
                if (target instanceof RefreshTask) {
                    openSettings(((RefreshTask) target).activity);
                    return;
                }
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
        }
    }

    /** The settings button at the end of the main screen's bottom tab bar opens the settings screen. */
    private static void openSettings(MainActivity activity) {
        Analytics.logButtonPress("settings", activity.getCurrentScreenName());
        activity.startActivity(new Intent(activity, SettingsActivity.class));
        // API 34+ sets this transition in SettingsActivity.onCreate.
        if (Build.VERSION.SDK_INT < 34) {
            activity.overridePendingTransition(AnimIds.settings_slide_in_left, AnimIds.settings_hold);
        }
    }
}
