package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ResourceLayouts {
    public static int activity_eew_layout_setting = R.layout.activity_eew_layout_setting;
    public static int activity_kny_store = R.layout.activity_kny_store;
    public static int activity_thanks_for_donate = R.layout.activity_thanks_for_donate;
    public static int eew_custom_body_a = R.layout.eew_custom_body_a;
    public static int eew_custom_body_b = R.layout.eew_custom_body_b;
    public static int eew_custom_body_c = R.layout.eew_custom_body_c;
    public static int fragment_kny_store = R.layout.fragment_kny_store;
    public static int store_donation_cell = R.layout.store_donation_cell;
    public static int store_plan_row = R.layout.store_plan_row;
}
