package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ResourceDrawables {
    public static int bg_home_almanac_card = R.drawable.bg_home_almanac_card;
    public static int bg_home_almanac_card_glass = R.drawable.bg_home_almanac_card_glass;
    public static int bg_home_almanac_head = R.drawable.bg_home_almanac_head;
    public static int bg_home_almanac_head_glass = R.drawable.bg_home_almanac_head_glass;
    public static int bg_home_card = R.drawable.bg_home_card;
    public static int bg_home_card_ripple = R.drawable.bg_home_card_ripple;
    public static int button_star_off = R.drawable.button_star_off;
    public static int button_star_on = R.drawable.button_star_on;
    public static int eew_layout_preview_classic = R.drawable.eew_layout_preview_classic;
    public static int ic_layout_grid = R.drawable.ic_layout_grid;
    public static int ic_layout_list = R.drawable.ic_layout_list;
    public static int ic_star_filled_24dp = R.drawable.ic_star_filled_24dp;
    public static int ic_star_outline_24dp = R.drawable.ic_star_outline_24dp;
    public static int ic_sunrise_24dp = R.drawable.ic_sunrise_24dp;
    public static int ic_sunset_24dp = R.drawable.ic_sunset_24dp;
    public static int img_moon_full = R.drawable.img_moon_full;
    public static int moon_color_4k = R.drawable.moon_color_4k;
    public static int moon_normal = R.drawable.moon_normal;
    public static int radio_button_text_selector = R.drawable.radio_button_text_selector;
}
