/*
 * Groups layout resource ids for the weather image, summary and satellite player screens into
 * static fields, filled from R.layout when the class first initializes.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

public abstract class WeatherLayoutIds {
	public static int action_view_weather_image_reload;
	public static int activity_predict_image;
	public static int activity_satellite_image_player;
	public static int activity_summary_v1;
	public static int item_touch_image;
	public static int item_weather_image_option;
	public static int popup_weather_image_speed;
	public static int sheet_weather_image_options;
	static {
		action_view_weather_image_reload = R.layout.action_view_weather_image_reload;
		activity_summary_v1 = R.layout.activity_summary_v1;
		activity_satellite_image_player = R.layout.activity_satellite_image_player;
		activity_predict_image = R.layout.activity_predict_image;
		sheet_weather_image_options = R.layout.sheet_weather_image_options;
		popup_weather_image_speed = R.layout.popup_weather_image_speed;
		item_touch_image = R.layout.item_touch_image;
		item_weather_image_option = R.layout.item_weather_image_option;
	}
}
