package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Colours the code reads. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AppColors {
    public static int announcement_hero_important_end = R.color.announcement_hero_important_end;
    public static int announcement_hero_important_start = R.color.announcement_hero_important_start;
    public static int announcement_hero_normal_end = R.color.announcement_hero_normal_end;
    public static int announcement_hero_normal_start = R.color.announcement_hero_normal_start;
    public static int announcement_hero_urgent_end = R.color.announcement_hero_urgent_end;
    public static int announcement_hero_urgent_start = R.color.announcement_hero_urgent_start;
    public static int announcement_home_card_divider = R.color.announcement_home_card_divider;
    public static int announcement_home_card_header = R.color.announcement_home_card_header;
    public static int announcement_important = R.color.announcement_important;
    public static int announcement_normal = R.color.announcement_normal;
    public static int announcement_urgent = R.color.announcement_urgent;
    public static int earthquake_intensity_scale_00 = R.color.earthquake_intensity_scale_00;
    public static int earthquake_intensity_scale_01 = R.color.earthquake_intensity_scale_01;
    public static int earthquake_intensity_scale_02 = R.color.earthquake_intensity_scale_02;
    public static int earthquake_intensity_scale_03 = R.color.earthquake_intensity_scale_03;
    public static int earthquake_intensity_scale_04 = R.color.earthquake_intensity_scale_04;
    public static int earthquake_intensity_scale_05_lower = R.color.earthquake_intensity_scale_05_lower;
    public static int earthquake_intensity_scale_05_upper = R.color.earthquake_intensity_scale_05_upper;
    public static int earthquake_intensity_scale_06_lower = R.color.earthquake_intensity_scale_06_lower;
    public static int earthquake_intensity_scale_06_upper = R.color.earthquake_intensity_scale_06_upper;
    public static int earthquake_intensity_scale_07 = R.color.earthquake_intensity_scale_07;
    public static int earthquake_intensity_scale_text_00 = R.color.earthquake_intensity_scale_text_00;
    public static int earthquake_intensity_scale_text_01 = R.color.earthquake_intensity_scale_text_01;
    public static int earthquake_intensity_scale_text_02 = R.color.earthquake_intensity_scale_text_02;
    public static int earthquake_intensity_scale_text_03 = R.color.earthquake_intensity_scale_text_03;
    public static int earthquake_intensity_scale_text_04 = R.color.earthquake_intensity_scale_text_04;
    public static int earthquake_intensity_scale_text_05_lower = R.color.earthquake_intensity_scale_text_05_lower;
    public static int earthquake_intensity_scale_text_05_upper = R.color.earthquake_intensity_scale_text_05_upper;
    public static int earthquake_intensity_scale_text_06_lower = R.color.earthquake_intensity_scale_text_06_lower;
    public static int earthquake_intensity_scale_text_06_upper = R.color.earthquake_intensity_scale_text_06_upper;
    public static int earthquake_intensity_scale_text_07 = R.color.earthquake_intensity_scale_text_07;
    public static int index_color_wind_bg_none = R.color.index_color_wind_bg_none;
    public static int permission_granted_stroke = R.color.permission_granted_stroke;
    public static int permission_optional_stroke = R.color.permission_optional_stroke;
    public static int permission_recommended_stroke = R.color.permission_recommended_stroke;
    public static int permission_required_stroke = R.color.permission_required_stroke;
}
