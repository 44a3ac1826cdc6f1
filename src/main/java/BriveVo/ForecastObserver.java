/*
 * EventCallback for a single-city forecast screen: each event is cast to ForecastResult, wrapped
 * in a LoadStateTask and run through AppUtil.runSafely. Variant 0 builds the task with mode 0
 * under the city36HourObserver label. Any other variant uses mode 1 under the
 * cityAssistantObserver label.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;

public final class ForecastObserver implements EventCallback {
    public final  int variant;

    public ForecastObserver(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onEvent(Object event) {
        switch (this.variant)
        {
            case 0:
                var loadState3 = (ForecastResult) event;
                int flags3 = ForecastOneCityActivity.DEFAULT_FLAGS;
                var runnable3 = new LoadStateTask(loadState3, 0);
                AppUtil.runSafely(runnable3, "ForecastOneCityActivity.city36HourObserver");
                break;
            default:
                var loadState2 = (ForecastResult) event;
                int flags2 = ForecastOneCityActivity.DEFAULT_FLAGS;
                var runnable2 = new LoadStateTask(loadState2, 1);
                AppUtil.runSafely(runnable2, "ForecastOneCityActivity.cityAssistantObserver");

        }
    }
}
