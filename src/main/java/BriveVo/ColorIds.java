/*
 * Holds colour resource ids as static int fields, grouped by prefix into level palettes, grade
 * scales and text and info-window roles. Most fields are set from fixed integer literals that are
 * used as they stand and not checked against anything here. Only the settings group reads the
 * generated R.color constants. The fields are not final, so any code can reassign them and change
 * what later lookups return.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * The class is abstract and has only static members, so it works as a namespace and cannot be
 * instantiated directly.
 */
public abstract class ColorIds {
    /**
     * ermi levels 0 to 2, plus no_data, each have the same four roles: background, badge, badge
     * text and text. Adding a level means adding all four.
     */
    public static int ermi_level_0_background = 2131099883;
    public static int ermi_level_0_badge = 2131099884;
    public static int ermi_level_0_badge_text = 2131099885;
    public static int ermi_level_0_text = 2131099886;
    public static int ermi_level_1_background = 2131099887;
    public static int ermi_level_1_badge = 2131099888;
    public static int ermi_level_1_badge_text = 2131099889;
    public static int ermi_level_1_text = 2131099890;
    public static int ermi_level_2_background = 2131099891;
    public static int ermi_level_2_badge = 2131099892;
    public static int ermi_level_2_badge_text = 2131099893;
    public static int ermi_level_2_text = 2131099894;
    public static int ermi_no_data_background = 2131099895;
    public static int ermi_no_data_badge = 2131099896;
    public static int ermi_no_data_badge_text = 2131099897;
    public static int ermi_no_data_text = 2131099898;
    /**
     * General text and info-window colours; the ermi_ and uvi_ groups below repeat these roles
     * with their own values.
     */
    public static int text_hint = 2131101600;
    public static int text_primary = 2131101601;
    public static int text_secondary = 2131101602;
    public static int text_tertiary = 2131101603;
    public static int info_window_background = 2131100250;
    public static int info_window_border = 2131100251;
    public static int ermi_text_primary = 2131099900;
    public static int ermi_text_secondary = 2131099901;
    public static int ermi_text_tertiary = 2131099902;
    public static int ermi_text_hint = 2131099899;
    public static int ermi_info_window_background = 2131099881;
    public static int ermi_info_window_border = 2131099882;
    /**
     * uvi levels run from 0 to 4, two more than the ermi levels, with the same four roles for each
     * level.
     */
    public static int uvi_level_0_background = 2131101610;
    public static int uvi_level_0_badge = 2131101611;
    public static int uvi_level_0_badge_text = 2131101612;
    public static int uvi_level_0_text = 2131101613;
    public static int uvi_level_1_background = 2131101614;
    public static int uvi_level_1_badge = 2131101615;
    public static int uvi_level_1_badge_text = 2131101616;
    public static int uvi_level_1_text = 2131101617;
    public static int uvi_level_2_background = 2131101618;
    public static int uvi_level_2_badge = 2131101619;
    public static int uvi_level_2_badge_text = 2131101620;
    public static int uvi_level_2_text = 2131101621;
    public static int uvi_level_3_background = 2131101622;
    public static int uvi_level_3_badge = 2131101623;
    public static int uvi_level_3_badge_text = 2131101624;
    public static int uvi_level_3_text = 2131101625;
    public static int uvi_level_4_background = 2131101626;
    public static int uvi_level_4_badge = 2131101627;
    public static int uvi_level_4_badge_text = 2131101628;
    public static int uvi_level_4_text = 2131101629;
    /**
     * Card and info-window colours and text roles for the uvi group, matching the general text set
     * above.
     */
    public static int uvi_card_background = 2131101606;
    public static int uvi_card_border = 2131101607;
    public static int uvi_info_window_background = 2131101608;
    public static int uvi_info_window_border = 2131101609;
    public static int uvi_text_primary = 2131101631;
    public static int uvi_text_secondary = 2131101632;
    public static int uvi_text_tertiary = 2131101633;
    public static int uvi_text_hint = 2131101630;
    /**
     * aqi has six grades, from excellent to hazardous, each with a fill colour and a separate
     * aqi_text_ colour; the fields are not declared in grade order.
     */
    public static int aqi_good = 2131099693;
    public static int aqi_moderate = 2131099695;
    public static int aqi_unhealthy_sensitive = 2131099703;
    public static int aqi_unhealthy = 2131099702;
    public static int aqi_hazardous = 2131099694;
    public static int aqi_excellent = 2131099692;
    public static int aqi_text_good = 2131099697;
    public static int aqi_text_moderate = 2131099699;
    public static int aqi_text_hazardous = 2131099698;
    public static int aqi_text_excellent = 2131099696;
    public static int aqi_text_unhealthy = 2131099700;
    public static int aqi_text_unhealthy_sensitive = 2131099701;
    /**
     * pollutant uses the same six grade names as aqi, but with one colour per grade, plus an item
     * background and border.
     */
    public static int pollutant_excellent = 2131101497;
    public static int pollutant_good = 2131101498;
    public static int pollutant_moderate = 2131101502;
    public static int pollutant_unhealthy_sensitive = 2131101504;
    public static int pollutant_unhealthy = 2131101503;
    public static int pollutant_hazardous = 2131101499;
    public static int pollutant_item_bg = 2131101500;
    public static int pollutant_item_border = 2131101501;
    /**
     * Background and border colours for the weather info panel.
     */
    public static int weather_info_bg = 2131101634;
    public static int weather_info_border = 2131101635;

    /** Colours of the settings screens; no pinned value, they take the generated ids. */
    public static int settings_badge_active_bg = R.color.settings_badge_active_bg;
    /**
     * The settings badges come in background and text pairs for the active, danger, neutral and
     * warn states.
     */
    public static int settings_badge_active_text = R.color.settings_badge_active_text;
    public static int settings_badge_danger_bg = R.color.settings_badge_danger_bg;
    public static int settings_badge_danger_text = R.color.settings_badge_danger_text;
    public static int settings_badge_neutral_bg = R.color.settings_badge_neutral_bg;
    public static int settings_badge_neutral_text = R.color.settings_badge_neutral_text;
    public static int settings_badge_warn_bg = R.color.settings_badge_warn_bg;
    public static int settings_badge_warn_text = R.color.settings_badge_warn_text;
    public static int settings_desc = R.color.settings_desc;
    public static int settings_heart_off = R.color.settings_heart_off;
    public static int settings_rewarded_accent = R.color.settings_rewarded_accent;
    public static int settings_switch_off = R.color.settings_switch_off;
    public static int settings_value = R.color.settings_value;
    public static int settings_warn_minor = R.color.settings_warn_minor;
}
