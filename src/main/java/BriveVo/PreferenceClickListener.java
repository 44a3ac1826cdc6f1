package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.preference.MyPreferenceFragment;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

/**
 * The rows of the drawer settings (MyPreferenceFragment), one action per key: 0 battery
 * optimisation, 1 rate the app, 2 the app on Google Play, 3 mail the developer, 4 the fans page,
 * 5 share the app, 6 clear the cache, 7 weather on the status bar (switch; also the answer of the
 * notification permission it asks for), 8 notification alerts, 9 earthquake settings, 10 show ads
 * (switch), 11 the store, 12 about. They do what the live settings screen does for the same row.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, ActivityResultCallback<Boolean> {
    public final MyPreferenceFragment fragment;
    public final int action;

    public PreferenceClickListener(MyPreferenceFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return false;
        AppConfig.Links links = null;
        try {
            links = AppConfigLoader.fromContext(activity).links;
        } catch (Exception | Error e) {
        }
        switch (action) {
            case 0: {
                // A device with no such screen leaves the click without effect.
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }
            case 1:
            case 2:
                Analytics.logButtonPress("rate_on_google_play", "settings");
                // The Play Store app first, its web page second.
                if (!ExternalLinks.tryOpenUrl(activity, ExternalLinks.storeUrl(activity, false)) && !ExternalLinks.tryOpenUrl(activity, ExternalLinks.storeUrl(activity, true))) {
                    Toast.makeText(activity, "打不開 Google Play，請自己到商店搜尋這個 App", Toast.LENGTH_LONG).show();
                }
                return true;
            case 3: {
                String mail = links != null ? links.feedbackEmail : null;
                // Without a feedback address the contact report of the live settings is used.
                if (mail == null || mail.trim().isEmpty()) {
                    ExternalLinks.sendContactReport(activity, false);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mail.trim()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(AppStrings.app_name));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    ExternalLinks.sendContactReport(activity, false);
                }
                return true;
            }
            case 4:
                ExternalLinks.openLinkOrWarn(activity, links != null ? links.facebook : null, null, "粉絲專頁");
                return true;
            case 5: {
                Analytics.logEvent("share", Analytics.buildTargetScreenBundle("type", "app", "screen", "settings"));
                String appName = activity.getString(AppStrings.app_name);
                String shareText = ConfigManager.getInstance(activity).config.texts != null ? ConfigManager.getInstance(activity).config.texts.shareText : null;
                if (shareText == null || shareText.trim().isEmpty()) shareText = ConfigManager.DEFAULTS.texts.shareText;
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, appName)
                        .putExtra(Intent.EXTRA_TEXT, shareText + "\n\n " + appName + "  \n\n 您可以到這邊下載 :\n" + ExternalLinks.storeUrl(activity, true));
                activity.startActivity(Intent.createChooser(share, null));
                return true;
            }
            case 6:
                new AlertDialog.Builder(activity)
                        .setMessage("會清掉下載回來的天氣資料與圖片")
                        .setPositiveButton("清除", (dialog, which) -> {
                            Context appContext = activity.getApplicationContext();
                            Analytics.logEventValue("clear_cache", "settings", "confirm");
                            // The stored app config and manifest go with the cache, so they are
                            // fetched again when the cleanup is done.
                            AppExecutors.background.execute(new CacheCleanupTask2(appContext, new ContextTask(appContext, 18), 1));
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            case 8:
                activity.startActivity(new Intent(activity, NotificationAlertsActivity.class));
                return true;
            case 9:
                activity.startActivity(new Intent(activity, EarthquakeSettingsActivity.class));
                return true;
            case 11:
                activity.startActivity(new Intent(activity, KNYStoreActivity.class).putExtra("kny_store_source", "settings"));
                return true;
            case 12:
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(AppStrings.app_name))
                        .setMessage("V" + AppInfo.getVersionName(activity) + "    #" + AppInfo.getVersionCode(activity))
                        .setPositiveButton("確定", null)
                        .show();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null || !(newValue instanceof Boolean)) return false;
        boolean on = (Boolean) newValue;
        if (action == 7) {
            // Turning on first needs the notification permission (Android 13 on); its answer
            // comes back through onActivityResult.
            if (on && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                fragment.activityResultLauncher.launch("android.permission.POST_NOTIFICATIONS");
                return false;
            }
            setWeatherOnStatusBar(activity, on);
            return true;
        }
        if (action == 10) {
            // Ads can be turned off only with the ad-free licence or in a reward period; otherwise
            // the store opens and the switch stays on.
            long adFreeUntil = RewardStore.getAdFreeUntil();
            boolean inRewardPeriod = System.currentTimeMillis() < adFreeUntil;
            if (!on && !AdRuntime.isAdRemovalAuthorized() && !inRewardPeriod) {
                activity.startActivity(new Intent(activity, KNYStoreActivity.class).putExtra("kny_store_source", "show_ad"));
                return false;
            }
            // In a reward period the ad check reads the choice as a countdown end (the period's
            // end when on, 0 when off), as the live settings screen stores it.
            if (inRewardPeriod) {
                SettingsStore.getInstanceIfInitialized("user_preferences").putLong("SHOW_AD_IN_REWARD_COUNTDOWN_UNTIL", on ? adFreeUntil : 0L);
            } else {
                EewHistoryRepository.getInstance().setShowAdByUser(on);
            }
            Tracker.notifyListeners();
            Analytics.logButtonPressToggle("show_ad", "settings", on);
            return true;
        }
        return true;
    }

    /** The answer of the notification permission asked for by the status-bar weather switch. */
    @Override
    public void onActivityResult(Boolean granted) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        boolean on = granted != null && granted;
        setWeatherOnStatusBar(activity, on);
        SwitchPreference preference = fragment.findPreference("show_weather_info_on_notificationbar");
        if (preference != null) preference.setChecked(on);
    }

    /** Stores the status-bar weather choice and (re)schedules or cancels its updates. */
    private static void setWeatherOnStatusBar(Context context, boolean on) {
        EewHistoryRepository repository = EewHistoryRepository.getInstance();
        SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", on);
        EewHistoryRepository.setLiveValue((BooleanHolder) repository.entries, on);
        WeatherNotificationManager.getInstance(context).scheduleUpdates();
        Analytics.logButtonPressToggle("show_weather_notification", "settings", on);
    }
}
