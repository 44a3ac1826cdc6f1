package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutRes2 {
    public static int activity_cwaeew = R.layout.activity_cwaeew;
    public static int activity_earthquake_alert_effects = R.layout.activity_earthquake_alert_effects;
    public static int activity_earthquake_report_gis = R.layout.activity_earthquake_report_gis;
    public static int activity_earthquake_report_item = R.layout.activity_earthquake_report_item;
    public static int activity_earthquake_settings = R.layout.activity_earthquake_settings;
    public static int activity_eew_test_message = R.layout.activity_eew_test_message;
    public static int item_behind_hidden_header_header = R.layout.item_behind_hidden_header_header;
    public static int item_earthquake_hero = R.layout.item_earthquake_hero;
    public static int item_earthquake_report = R.layout.item_earthquake_report;
    public static int item_eew_alert_card = R.layout.item_eew_alert_card;
    public static int item_eew_live = R.layout.item_eew_live;
    public static int item_eew_live_empty = R.layout.item_eew_live_empty;
    public static int item_quake_section_header = R.layout.item_quake_section_header;
    public static int page_eew_history = R.layout.page_eew_history;
}
