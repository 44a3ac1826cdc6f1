/*
 * Runnable that carries out one of two actions on an AnalysisAndPredictImageActivity, chosen by
 * taskType. Type 0 runs the forecast refresh. Any other value starts the activity's
 * chromeController.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;

public final class ForecastButtonTask implements Runnable {
    public final int taskType;
    public final AnalysisAndPredictImageActivity activity;

    @Override
    public final void run() {
        switch (this.taskType) {
            default: {
                int position = AnalysisAndPredictImageActivity.DEFAULT_POSITION;
                this.activity.chromeController.start();
                break;
            }
            case 0: {
                int position = AnalysisAndPredictImageActivity.DEFAULT_POSITION;
                ReloadButtonController reloadButtonController = this.activity.reloadController;
                // With no reload controller the refresh always runs. Otherwise it runs only when
                // beginLoading returns true. A refresh logs an analytics event, then posts the
                // activity's slideTask through Dispatcher2.
                if (reloadButtonController == null || reloadButtonController.beginLoading()) {
                    AnalyticsEvents.logRefresh("forecast_analysis", "button", null);
                    Dispatcher2.post(this.activity.slideTask);
                }
            }
        }
    }

    public ForecastButtonTask(AnalysisAndPredictImageActivity analysisAndPredictImageActivity, int n) {
        this.taskType = n;
        this.activity = analysisAndPredictImageActivity;
    }
}
