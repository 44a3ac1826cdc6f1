package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class MenuItemIds {
    public static int menu_prioritize = R.id.menu_prioritize;
}
