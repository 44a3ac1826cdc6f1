package BriveVo;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * One extra section of the diagnostics snapshot (BaseStats.buildSnapshot), read from the system:
 * kind 0 the device, kind 1 the sound settings that decide whether an alert is heard, kind 2 the
 * system permissions that decide whether an alert can reach the user.
 */
public final class DiagnosticsSection {
    public final Context context;
    public final int kind;

    public DiagnosticsSection(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public LinkedHashMap collect() {
        LinkedHashMap out = new LinkedHashMap<>();
        switch (this.kind) {
            case 0: {
                out.put("manufacturer", Build.MANUFACTURER);
                out.put("model", Build.MODEL);
                out.put("sdkInt", Build.VERSION.SDK_INT);
                out.put("release", Build.VERSION.RELEASE);
                out.put("locale", Locale.getDefault().toLanguageTag());
                try {
                    out.put("appVersion", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                } catch (Exception e) {
                    // The version is left out when the package cannot be read.
                }
                return out;
            }
            case 1: {
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (audio != null) {
                    // 0 silent, 1 vibrate, 2 normal.
                    out.put("ringerMode", audio.getRingerMode());
                    out.put("alarmVolume", audio.getStreamVolume(AudioManager.STREAM_ALARM) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_ALARM));
                    out.put("notificationVolume", audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) + "/" + audio.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION));
                }
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    // 1 means Do Not Disturb is off; higher values filter notifications.
                    out.put("interruptionFilter", nm.getCurrentInterruptionFilter());
                }
                return out;
            }
            default: {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    out.put("ignoringBatteryOptimizations", pm.isIgnoringBatteryOptimizations(context.getPackageName()));
                }
                NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (nm != null) {
                    out.put("notificationPolicyAccess", nm.isNotificationPolicyAccessGranted());
                    // Full-screen alerts need a grant only from Android 14.
                    if (Build.VERSION.SDK_INT >= 34) {
                        out.put("fullScreenIntent", nm.canUseFullScreenIntent());
                    }
                }
                return out;
            }
        }
    }
}
