/*
 * Forwards each observed event to the secondary executor as a task for the
 * WeatherImagePlayerActivity. The kind decides whether the event is treated as the image list, the
 * loading flag, the loading message or the error message.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.util.List;

public final class ImagePlayerObserver implements EventCallback {
    public final WeatherImagePlayerActivity activity;
    public final int kind;

    public ImagePlayerObserver(WeatherImagePlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onEvent(Object argument) {
        // argument is cast to the type its kind expects (List, Boolean or String), so a value of
        // another type throws ClassCastException. Kind 2 and the default both build
        // ImageStatusRunnable and differ only in its last argument, 1 or 0.
        switch (kind) {
            case 0:
                AppUtil.runOnSecondaryExecutor(new TaskRunnable6(activity, 26, (List) argument), "WeatherImagePlayerActivity.imageList");
                return;
            case 1:
                AppUtil.runOnSecondaryExecutor(new TaskRunnable6(activity, 25, (Boolean) argument), "WeatherImagePlayerActivity.isLoading");
                return;
            case 2:
                AppUtil.runOnSecondaryExecutor(new ImageStatusRunnable(activity, (String) argument, 1), "WeatherImagePlayerActivity.loadingMessage");
                return;
            default:
                AppUtil.runOnSecondaryExecutor(new ImageStatusRunnable(activity, (String) argument, 0), "WeatherImagePlayerActivity.errorMessage");
        }
    }
}
