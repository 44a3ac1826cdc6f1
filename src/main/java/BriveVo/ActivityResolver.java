package BriveVo;

import android.app.Activity;

import com.drameto.TaiwanWeatherInformation.common.action.MenuTarget;

/**
 * The native screen for a menu target, or null when the target has none.
 */
public interface ActivityResolver {
    Class<? extends Activity> activityFor(MenuTarget target);
}
