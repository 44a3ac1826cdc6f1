package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutIdsApp {
    public static int activity_alert_readiness = R.layout.activity_alert_readiness;
    public static int activity_emergency_message = R.layout.activity_emergency_message;
    public static int activity_image_viewer = R.layout.activity_image_viewer;
    public static int activity_notification_alerts = R.layout.activity_notification_alerts;
    public static int activity_notification_setting = R.layout.activity_notification_setting;
    public static int activity_notification_settings = R.layout.activity_notification_settings;
    public static int activity_permission_management = R.layout.activity_permission_management;
    public static int activity_settings = R.layout.activity_settings;
    public static int dialog_notification_primer = R.layout.dialog_notification_primer;
    public static int fragment_settings = R.layout.fragment_settings;
    public static int item_notification_channel = R.layout.item_notification_channel;
    public static int notification_earthquake_report_custom = R.layout.notification_earthquake_report_custom;
    public static int notification_earthquake_report_custom_big = R.layout.notification_earthquake_report_custom_big;
    public static int notification_earthquake_report_headsup = R.layout.notification_earthquake_report_headsup;
    public static int notification_eew_custom = R.layout.notification_eew_custom;
    public static int page_sdui = R.layout.page_sdui;
    public static int test_item = R.layout.test_item;
    public static int view_home_location_guide = R.layout.view_home_location_guide;
    public static int view_home_location_header = R.layout.view_home_location_header;
    public static int view_home_location_pager = R.layout.view_home_location_pager;
    public static int view_my_favorite_town_list = R.layout.view_my_favorite_town_list;
}
