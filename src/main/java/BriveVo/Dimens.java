package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Dimensions the code reads. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class Dimens {
    public static int bottom_tab_bar_height = R.dimen.bottom_tab_bar_height;
    public static int city_row_side_padding = R.dimen.city_row_side_padding;
    public static int header_height = R.dimen.header_height;
    public static int sdk_hsdp_loading_ui_height = R.dimen.sdk_hsdp_loading_ui_height;
}
