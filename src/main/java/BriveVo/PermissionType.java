/*
 * Lists eleven kinds of check, ranging from notification and location permissions to an app
 * version check.
 */
package BriveVo;

public enum PermissionType {
    NOTIFICATION,
    POST_NOTIFICATIONS,
    NOTIFICATION_POLICY,
    BATTERY_OPTIMIZATION,
    SYSTEM_ALERT_WINDOW,
    FULL_SCREEN_INTENT,
    OPPO_BACKGROUND_POPUP,
    GOOGLE_PLAY_SERVICE,
    LOCATION,
    EEW_LOCATION,
    APP_VERSION_CHECK
}
