package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

/**
 * Actions of the tide chart screen: kind 0 (a tap on the chart) shows or hides the toolbar and
 * banner; kind 1 (the reload menu item) loads the tide charts again, unless a load is running.
 */
public final class TideActionListener implements Runnable {
    public final TidePredictImageActivity activity;
    public final int kind;

    public TideActionListener(TidePredictImageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            if (activity.chromeController != null) {
                activity.chromeController.start();
            }
            return;
        }
        ReloadButtonController reloadButtonController = activity.reloadController;
        // A null controller does not block the reload.
        if (reloadButtonController == null || reloadButtonController.beginLoading()) {
            Analytics.logRefresh("forecast_tide", "button", null);
            Dispatcher2.post(activity.slideTask);
        }
    }
}
