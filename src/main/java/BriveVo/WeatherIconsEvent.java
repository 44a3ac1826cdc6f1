package BriveVo;

/**
 * Bus event of the older main screen: the remote weather icons changed (AppPrefs.getWeatherIconMap),
 * so the current-weather panel redraws its icon.
 */
public final class WeatherIconsEvent {
}
