/*
 * Applies a switch change from the notification alerts screen. Mode 0 turns the ongoing weather
 * status bar notification on or off, first checking that the app may post notifications; any other
 * mode stores the lock screen preference and may re-queue weather work. Each completed path writes
 * the boolean to the user_preferences store, pushes it into a live value on EewHistoryRepository,
 * logs analytics and refreshes views on the activity. SettingsToggleListener calls applyToggle
 * when one of these switches changes.
 */
package BriveVo;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

/**
 * Applies the switches of the notification alerts screen.
 * Field {@code mode} distinguishes: 0 = weather status bar notification, otherwise weather on the lock screen.
 */
public final class NotificationToggleHandler {

    public final int mode;
    public final NotificationAlertsActivity activity;

    public NotificationToggleHandler(NotificationAlertsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void applyToggle(boolean enabled) {
        switch (mode) {
            case 0: {
                // Weather status bar notification
                final int flag = NotificationAlertsActivity.defaultFlag;
                if (enabled) {
                    int zeroFlag = MiscUtils.sZeroInt;
                    // Only switching on is gated: if the system has notifications blocked for the
                    // app, a dialog offers the settings page, the switch goes back to off and the
                    // method returns before any preference is written.
                    if (!(new NotificationHelper(activity)).notificationManager.areNotificationsEnabled()) {
                        try {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                            builder.setTitle("需要「通知」權限");
                            builder.setMessage("天氣狀態列要常駐在通知列上，所以必須先允許通知。\n\n按「去設定」會打開系統的通知設定頁，把這個 App 的通知打開就可以了。");

                            builder.setPositiveButton("去設定", new NotificationPermissionClickListener(activity));
                            builder.setNegativeButton("取消", new DialogCancelListener(activity, 0));
                            builder.show();
                        } catch (Exception | Error e) {
                        }

                        // The reset follows the try, so the switch is turned off whether or not
                        // the dialog could be shown.
                        activity.setSwitchCheckedSilently(activity.weatherNotificationSwitch, false);
                        return;
                    }
                }

                EewHistoryRepository repository = EewHistoryRepository.getInstance();
                // getClass() acts as a null check here: a null instance throws
                // NullPointerException before anything is stored.
                repository.getClass();
                // Storing the flag and updating the live value come before scheduleUpdates and the
                // text refresh, so those later steps run with the new value in place.
                SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", enabled);
                EewHistoryRepository.setLiveValue((BooleanHolder) repository.entries, enabled);
                WeatherNotificationManager.getInstance(activity).scheduleUpdates();
                Analytics.logButtonPressToggle("show_weather_notification", "notification_alerts", enabled);
                Analytics.setUserPropertySafe("weather_status_bar", enabled ? "on" : "off");
                activity.updateWeatherNotificationText();
                if (activity.lockScreenGroup != null) {
                    // The lock screen group follows isPerformanceEnabled rather than enabled:
                    // visibility 0 is View.VISIBLE and 8 is View.GONE.
                    boolean performanceEnabled = EewHistoryRepository.getInstance().isPerformanceEnabled();
                    int visibility;
                    if (performanceEnabled) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    activity.lockScreenGroup.setVisibility(visibility);
                }

                if (enabled) {
                    // The channel check runs only when switching on, given the channel id and its
                    // display label.
                    activity.showChannelOffDialog("kny_weather_ongoing_v1", "天氣狀態列");
                }
                break;
            }
            default: {
                // Weather on the lock screen
                final int flag = NotificationAlertsActivity.defaultFlag;
                EewHistoryRepository repository = EewHistoryRepository.getInstance();
                repository.getClass();
                // Unlike mode 0 there is no permission check; the value is stored and mirrored
                // into the pending holder at once.
                SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_WEATHER_INFO_ON_LOCK_SCREEN", enabled);
                EewHistoryRepository.setLiveValue((BooleanHolder) repository.pending, enabled);
                TextView lockScreenDesc = activity.lockScreenDesc;
                if (lockScreenDesc != null) {
                    String description;
                    // The description follows enabled: one text for weather shown while locked,
                    // another for weather shown only after unlocking.
                    if (enabled) {
                        description = "手機鎖住時，也會顯示目前天氣";
                    } else {
                        description = "手機鎖住時不顯示，解鎖後才看得到";
                    }

                    lockScreenDesc.setText(description);
                }

                Analytics.logButtonPressToggle("weather_lock_screen", "notification_alerts", enabled);
                WeatherNotificationManager manager = WeatherNotificationManager.getInstance(activity);
                manager.getClass();

                boolean performanceEnabled = false;
                // An exception from isPerformanceEnabled counts as false, so no work is queued in
                // that case.
                try {
                    if (EewHistoryRepository.getInstance().isPerformanceEnabled()) {
                        performanceEnabled = true;
                    }
                } catch (Exception e) {
                }

                if (performanceEnabled) {
                    Context context = manager.context;
                    if (context != null) {
                        // With WorkManager's KEEP policy, unique work that is already queued and
                        // unfinished stays in place instead of being replaced.
                        WeatherWorkScheduler.enqueue(context, ExistingWorkPolicy.KEEP, null);
                    }
                }
                break;
            }
        }
    }
}
