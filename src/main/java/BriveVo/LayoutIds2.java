package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutIds2 {
    public static int info_window_earthquake_simple = R.layout.info_window_earthquake_simple;
    public static int layout_eew_guide_popup_ad = R.layout.layout_eew_guide_popup_ad;
}
