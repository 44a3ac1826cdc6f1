package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Menus the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class MenuRes {
    public static int menu_announcement_list = R.menu.menu_announcement_list;
    public static int menu_earthquake_report = R.menu.menu_earthquake_report;
    public static int menu_earthquake_report_gis = R.menu.menu_earthquake_report_gis;
    public static int menu_earthquake_report_item = R.menu.menu_earthquake_report_item;
    public static int news_reader_overflow = R.menu.news_reader_overflow;
    public static int web_activity = R.menu.web_activity;
}
