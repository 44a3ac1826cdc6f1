package BriveVo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Checks whether this device can receive earthquake early warnings now. The result is a
 * ChineseDate of the readiness kind: year the push token, month the system notification switch,
 * day the EEW notification channel and endDay the server registration, each 1 (ready), 2 (needs
 * fixing) or 3 (cannot tell); leap whether the app may pop its screen up from the background.
 */
public final class AlertReadinessChecker {
    public final Context context;

    public AlertReadinessChecker(Context context) {
        this.context = context.getApplicationContext();
    }

    public ChineseDate load() {
        String token = PushRegistration.getToken();
        boolean hasToken = !token.isEmpty();
        int pushToken = hasToken ? 1 : 2;
        int systemNotification = NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 2;
        int alertChannel = 1;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = manager == null ? null : manager.getNotificationChannel("kny_eew_v1");
            // A channel not created yet cannot be judged; importance 0 means the user turned it off.
            alertChannel = channel == null ? 3 : channel.getImportance() == NotificationManager.IMPORTANCE_NONE ? 2 : 1;
        }
        // Without a token there is nothing to register, so the registration cannot be judged.
        int serverRegistration = !hasToken ? 3 : PushRegistration.isTokenStale(context) ? 2 : 1;
        boolean canPopupFromBackground = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        return new ChineseDate(pushToken, systemNotification, alertChannel, serverRegistration, canPopupFromBackground);
    }
}
