package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class TouchHelperIds {
    public static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
}
