package BriveVo;

import android.os.Binder;

/**
 * The binder IWeatherService.register hands to the service, which answers through it later; the
 * subclass that receives the answer decides what it carries.
 */
public abstract class WeatherCallback extends Binder {
}
