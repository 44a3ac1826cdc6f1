package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutIdsCap {
    public static int item_behind_hidden_header_header = R.layout.item_behind_hidden_header_header;
    public static int item_cap = R.layout.item_cap;
    public static int page_cap_message = R.layout.page_cap_message;
}
