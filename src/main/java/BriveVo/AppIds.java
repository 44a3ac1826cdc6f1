package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AppIds {
    public static int fragment_ermi = R.id.fragment_ermi;
    public static int fragment_rainfall = R.id.fragment_rainfall;
    public static int index_aqi = R.id.index_aqi;
    public static int listview = R.id.listview;
    public static int map = R.id.map;
    public static int option1 = R.id.option1;
    public static int option2 = R.id.option2;
    public static int option3 = R.id.option3;
    public static int option4 = R.id.option4;
    public static int option5 = R.id.option5;
    public static int option6 = R.id.option6;
    public static int option7 = R.id.option7;
    public static int seekbar_time = R.id.seekbar_time;
    public static int sliding_header_title = R.id.sliding_header_title;
    public static int sliding_layout = R.id.sliding_layout;
}
