package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Menus the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class Menus {
    public static int menu_announcement_list = R.menu.menu_announcement_list;
    public static int web_activity = R.menu.web_activity;
}
