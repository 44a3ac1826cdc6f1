package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class HomeLayoutIds {
    public static int activity_home_item_select = R.layout.activity_home_item_select;
}
