package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutHolder {
    public static int item_eew_history = R.layout.item_eew_history;
    public static int item_quake_area_chip = R.layout.item_quake_area_chip;
    public static int item_quake_section_header = R.layout.item_quake_section_header;
}
