/*
 * Handles a button tap on the notification alerts screen by logging an analytics event and then
 * opening either the permission management activity or the system settings for one notification
 * channel, chosen by mode. The activity serves as the Context, and the listener keeps no other
 * state.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

/**
 * Click listener for the notification alerts screen.
 * Field {@code mode} distinguishes: 0 = open permission management, otherwise open the weather status bar channel settings.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {

    public final int mode;
    public final NotificationAlertsActivity activity;

    public NotificationSettingsClickListener(NotificationAlertsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity;
        switch (mode) {
            case 0:
                // Notifications blocked: open permission management
                final int flag = NotificationAlertsActivity.defaultFlag;
                Analytics.logButtonPress("notifications_blocked_fix", "notification_alerts");
                // Exception and Error are both caught so a failed launch shows a short toast
                // instead of crashing the screen; the analytics event has already been logged
                // either way.
                try {
                    Intent intent = new Intent(context, PermissionManagementActivity.class);
                    context.startActivity(intent);
                } catch (Exception | Error e) {
                    Toast.makeText(context, "無法開啟權限管理頁面", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Open weather ongoing channel settings
                final int defaultFlag = NotificationAlertsActivity.defaultFlag;
                final String weatherChannelId = "kny_weather_ongoing_v1";
                // The same channel id goes into the analytics event and the settings call, so both
                // refer to the same channel.
                Analytics.logButtonPressState("notification_channel_open", "notification_alerts", weatherChannelId);
                NotificationUtils.openChannelSettings(context, weatherChannelId);
                break;
        }
    }
}
