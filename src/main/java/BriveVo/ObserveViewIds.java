package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ObserveViewIds {
    public static int aq_sort_location = R.id.aq_sort_location;
    public static int aq_sort_sitename = R.id.aq_sort_sitename;
    public static int aq_sort_value = R.id.aq_sort_value;
    public static int button_aqi = R.id.button_aqi;
    public static int button_co = R.id.button_co;
    public static int button_co_8h = R.id.button_co_8h;
    public static int button_no = R.id.button_no;
    public static int button_no2 = R.id.button_no2;
    public static int button_nox = R.id.button_nox;
    public static int button_o3 = R.id.button_o3;
    public static int button_o3_8h = R.id.button_o3_8h;
    public static int button_pm10 = R.id.button_pm10;
    public static int button_pm10_avg = R.id.button_pm10_avg;
    public static int button_pm25 = R.id.button_pm25;
    public static int button_pm25_avg = R.id.button_pm25_avg;
    public static int button_so2 = R.id.button_so2;
    public static int fragment_airquality = R.id.fragment_airquality;
    public static int index_aqi = R.id.index_aqi;
    public static int index_co = R.id.index_co;
    public static int index_co_8h = R.id.index_co_8h;
    public static int index_no = R.id.index_no;
    public static int index_no2 = R.id.index_no2;
    public static int index_nox = R.id.index_nox;
    public static int index_o3 = R.id.index_o3;
    public static int index_o3_8h = R.id.index_o3_8h;
    public static int index_pm10 = R.id.index_pm10;
    public static int index_pm10_avg = R.id.index_pm10_avg;
    public static int index_pm25 = R.id.index_pm25;
    public static int index_pm25_avg = R.id.index_pm25_avg;
    public static int index_so2 = R.id.index_so2;
    public static int listview = R.id.listview;
    public static int map = R.id.map;
    public static int seekbar_time = R.id.seekbar_time;
    public static int sliding_header_title = R.id.sliding_header_title;
    public static int sliding_layout = R.id.sliding_layout;
}
