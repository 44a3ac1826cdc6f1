/*
 * Runs one main-screen action, chosen by the integer code fixed at construction. Codes 0 to 5 call
 * refreshCurrent on navigationHelper, open the system location settings, call refresh(true) on
 * gpsDetectionController, observe that controller's loading flag once, or call onSelected on
 * homeTabController. Any other code attaches the session and may show a maintenance notice from
 * the loaded app config. Each branch reads the activity's fields only when run is called, so a
 * controller that is still null at that moment is skipped rather than used.
 */
package BriveVo;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

public final class MainActivityTask2 implements Runnable {

    /**
     * Activity whose fields each branch reads; code 4 and the default branch also write to it
     * (isIntentHandled, restartPending).
     */
    public final MainActivity activity;
    /**
     * Selects the branch in run: 0 to 5 have their own cases, and every other value, negative ones
     * included, goes to the maintenance branch.
     */
    public final int action;
    public MainActivityTask2(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {

        int i = this.action;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                ForecastManager forecastManager = mainActivity.navigationHelper;
                if (forecastManager != null) {
                    forecastManager.refreshCurrent();
                    return;
                }
                return;
            case 1:

                // Any exception from startActivity, such as no activity handling this action, is
                // swallowed and the task just ends.
                try {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    mainActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            // Codes 2 and 3 share this branch, and both force the refresh by passing true.
            case 2:
            case 3:
                final ReloadButtonController reloadButtonController = mainActivity.gpsDetectionController;
                if (reloadButtonController != null) {
                    reloadButtonController.refresh(true);
                    return;
                }
                return;
            case 4:
                int i3 = MainActivity.DEFAULT_INDEX;
                // isIntentHandled keeps the loading-flag observer from being registered twice. It
                // is set only when a controller exists, so a later run tries again if the
                // controller was still null.
                if (mainActivity.isIntentHandled) {
                    return;
                }
                ReloadButtonController controller = mainActivity.gpsDetectionController;
                if (controller != null) {
                    // The flag is set before the observer is attached, and the observer is tied to
                    // mainActivity with an ActivityCallback of code 0.
                    mainActivity.isIntentHandled = true;
                    ((BooleanHolder) controller.loadingFlag).observe(mainActivity, new ActivityCallback(mainActivity, 0));
                    return;
                }
                return;
            case 5:
                int i4 = MainActivity.DEFAULT_INDEX;
                PageSelectionListener page = mainActivity.homeTabController;
                if (page != null) {
                    page.onSelected();
                    return;
                }
                return;
            default:

                int i5 = MainActivity.DEFAULT_INDEX;
                ActivityRef config = mainActivity.homeController;
                // The session attach happens on every default-code run, before and apart from the
                // maintenance checks.
                SessionManager.getInstance().attach((MainActivity) config.activity);
                // Any failure while reading the config or building the dialog is swallowed, and
                // the screen stays as it is.
                try {
                    // restartPending is also the shown-once guard: after a notice has been shown
                    // (it is set below), later runs skip it, and so do runs while the activity is
                    // finishing.
                    if (!mainActivity.restartPending && !mainActivity.isFinishing()) {
                        AppConfig.Maintenance maintenance = ConfigManager.getInstance(mainActivity).config.maintenance;
                        if (maintenance == null) {
                            return;
                        }
                        Boolean bool = maintenance.enabled;
                        if (bool != null && bool.booleanValue()) {
                            String title = maintenance.title;
                            // A null or blank title falls back to a fixed string, but a missing or
                            // blank message cancels the notice entirely.
                            if (title == null || title.trim().isEmpty()) {
                                title = "\u7cfb\u7d71\u7dad\u8b77\u63d2\u968a\u9805";
                            }
                            String message = maintenance.message;
                            String trim;
                            if (message != null) {
                                trim = message.trim();
                            } else {
                                trim = "";
                            }
                            // Example: a message of "  " trims to "" and returns without showing
                            // anything or setting restartPending.
                            if (trim.isEmpty()) {
                                return;
                            }
                            // The flag is set before show, so a second run cannot show a duplicate
                            // even if show throws.
                            mainActivity.restartPending = true;
                            AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                            builder.setTitle(title);
                            builder.setMessage(trim);
                            // The button only closes the notice; a dialog button closes it by itself.
                            builder.setPositiveButton("我知道了", null);
                            builder.setCancelable(true);
                            builder.show();
                        }
                    }
                } catch (Exception unused3) {
                }
        }
    }
}
