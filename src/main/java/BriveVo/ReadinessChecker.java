package BriveVo;

import android.content.Context;

/**
 * Sums up whether this device can receive earthquake early warnings, as the value the
 * "eewReadiness" condition tests: "ready", or the first reason it cannot, checked from the app
 * outwards: "eew_off_in_app", "app_notifications_blocked", "eew_channel_blocked",
 * "push_not_registered".
 */
public final class ReadinessChecker {

    private ReadinessChecker() {
    }

    public static String getReadiness(Context context) {
        if (!EewPreferenceManager.isNotificationEnabled()) {
            return "eew_off_in_app";
        }
        // Each part is 1 ready, 2 needs fixing, 3 cannot tell (see AlertReadinessChecker)
        ChineseDate state = new AlertReadinessChecker(context).load();
        if (state.month == 2) {
            return "app_notifications_blocked";
        }
        if (state.day == 2) {
            return "eew_channel_blocked";
        }
        if (state.year == 2 || state.endDay == 2) {
            return "push_not_registered";
        }
        return "ready";
    }
}
