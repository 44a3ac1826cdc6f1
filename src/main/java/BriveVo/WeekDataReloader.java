package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;

/**
 * Draws a week forecast again on its chart, guarded: the requested week (or, without one, the
 * week the chart shows) goes to the callback; when drawing throws, the failure is reported under
 * the caller's name, the chart is cleared with onFailure and false is returned.
 */
public final class WeekDataReloader {

    public static boolean reload(String caller, Town1Week requested, Town1Week current, WeekDataCallback callback, Runnable onFailure) {
        Town1Week week = requested != null ? requested : current;
        try {
            callback.onData(week);
            return true;
        } catch (Exception | Error e) {
            AppUtil.reportSafely(caller, e);
            onFailure.run();
            return false;
        }
    }
}
