package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class PlayerMenuItemIds {
    public static int main_menu_share = R.id.main_menu_share;
    public static int menu_item_area_0 = R.id.menu_item_area_0;
    public static int menu_item_area_1 = R.id.menu_item_area_1;
    public static int menu_item_area_2 = R.id.menu_item_area_2;
    public static int menu_item_type_0 = R.id.menu_item_type_0;
    public static int menu_item_type_1 = R.id.menu_item_type_1;
    public static int menu_item_type_2 = R.id.menu_item_type_2;
    public static int menu_item_type_3 = R.id.menu_item_type_3;
    public static int menu_item_type_4 = R.id.menu_item_type_4;
}
