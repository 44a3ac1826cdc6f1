/*
 * Holds the application's screen, dialog, list item and notification layout ids as public static
 * ints. As in the other layout id classes, the fields are not final: they are read at run time,
 * cannot be switch case labels, and can be reassigned by any code. Values rise in declaration
 * order, and none repeats an id in LayoutIdsAbc, CapLayoutIds or LayoutIdsAmu.
 */
package BriveVo;

public abstract class SduiLayoutIds {
   public static int activity_adunlock = 2131558430;
   public static int activity_alert_readiness = 2131558432;
   public static int activity_emergency_message = 2131558442;
   public static int activity_image_viewer = 2131558446;
   public static int activity_main = 2131558448;
   public static int activity_notification_alerts = 2131558451;
   /**
    * activity_notification_setting and activity_notification_settings are different layouts with
    * consecutive ids, 2131558452 and 2131558453. Picking the wrong one by name still compiles.
    */
   public static int activity_notification_setting = 2131558452;
   public static int activity_notification_settings = 2131558453;
   public static int activity_permission_management = 2131558454;
   public static int activity_settings = 2131558458;
   public static int allow_alert_window = 2131558467;
   /**
    * The app_intro ids run without a gap from 2131558471 to 2131558479, right after the three
    * LayoutIdsAmu ids at 2131558468 to 2131558470.
    */
   public static int app_intro_auto_detect_location = 2131558471;
   public static int app_intro_page_earthquake_report_and_eew = 2131558472;
   public static int app_intro_page_eew = 2131558473;
   public static int app_intro_page_eew_test = 2131558474;
   public static int app_intro_page_eula = 2131558475;
   public static int app_intro_page_power_saver_white_list = 2131558476;
   public static int app_intro_page_rating_and_comment = 2131558477;
   public static int app_intro_page_upgrade_info = 2131558478;
   public static int app_intro_welcome = 2131558479;
   public static int dialog_exit_app = 2131558512;
   public static int dialog_notification_primer = 2131558514;
   public static int fragment_native_ad = 2131558518;
   public static int fragment_settings = 2131558520;
   public static int item_favorite_town = 2131558562;
   public static int item_fcm_registration_card = 2131558563;
   public static int item_notification_channel = 2131558573;
   public static int item_permission_card = 2131558574;
   public static int item_setting_list_card = 2131558580;
   public static int item_setting_navigation_card = 2131558581;
   public static int item_setting_switch_card = 2131558582;
   public static int location_onboarding_bottom_sheet = 2131558597;
   /**
    * The notification layouts take 2131558657 to 2131558661, then 2131558666 and 2131558667. The
    * values 2131558662 to 2131558665 in between belong to the notification template ids in
    * LayoutIdsAbc.
    */
   public static int notification_earthquake_report_custom = 2131558657;
   public static int notification_earthquake_report_custom_big = 2131558658;
   public static int notification_earthquake_report_headsup = 2131558659;
   public static int notification_eew_custom = 2131558660;
   public static int notification_eew_headsup = 2131558661;
   public static int notification_weather_information = 2131558666;
   public static int notification_weather_information_big = 2131558667;
   public static int page_sdui = 2131558675;
   public static int page_test = 2131558676;
   public static int permission_management_bottom_sheet = 2131558679;
   /**
    * The six sdui block and grid ids are consecutive, 2131558702 to 2131558707.
    */
   public static int sdui_block_button = 2131558702;
   public static int sdui_block_icon_row = 2131558703;
   public static int sdui_block_image = 2131558704;
   public static int sdui_block_text = 2131558705;
   public static int sdui_block_web = 2131558706;
   public static int sdui_grid_item = 2131558707;
   public static int simple_view_container = 2131558712;
   /**
    * The test layouts sit at 2131558716 and 2131558717, just after
    * support_simple_spinner_dropdown_item in LayoutIdsAbc at 2131558715.
    */
   public static int test_adbanner = 2131558716;
   public static int test_item = 2131558717;
   /**
    * The three view_home_location ids are consecutive, 2131558742 to 2131558744. The last entry,
    * at 2131558755, is the largest id in the four layout id classes.
    */
   public static int view_home_location_guide = 2131558742;
   public static int view_home_location_header = 2131558743;
   public static int view_home_location_pager = 2131558744;
   public static int view_my_favorite_town_list = 2131558752;
   public static int view_quake_image_banner = 2131558755;
}
