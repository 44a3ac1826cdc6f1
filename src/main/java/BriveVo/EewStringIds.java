/*
 * Named int ids kept in public static fields that are not final, so each read loads the current
 * value rather than a constant inlined by the compiler.
 */
package BriveVo;

public abstract class EewStringIds {
    public static int setting_enabled_stroke = 2131101521;
    public static int setting_disabled_stroke = 2131101520;
    public static int headphone_connected = 2131099909;
    public static int headphone_disconnected = 2131099910;
    public static int eew_countdown_active = 2131099877;
    public static int eew_test_fail = 2131099879;
    public static int eew_test_ok = 2131099880;
    public static int earthquake_alert_title = 2131099837;
    public static int earthquake_report_title = 2131099876;
    public static int eew_settings_warn = 2131099878;
}
