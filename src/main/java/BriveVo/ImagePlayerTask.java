/*
 * Runs one of two actions on a WeatherImagePlayerActivity. Kind 0 redraws the current frame, and
 * any other kind fades out and then hides the loading overlay.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class ImagePlayerTask implements Runnable {
    public final WeatherImagePlayerActivity activity;
    public final int kind;

    public ImagePlayerTask(WeatherImagePlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Forgetting the last shown index makes loadCurrentFrame draw the current frame again.
                activity.lastIndex = -1;
                activity.loadCurrentFrame();
                return;
            default:
                {
                    PlayerViews overlay = activity.views;
                    // Nothing happens when the views are not bound yet.
                    if (overlay != null) {
                        View view = overlay.loadingContainer;
                        // Fade the overlay out before hiding it.
                        view.animate().alpha(0.0F).setDuration(250L).withEndAction(new HideViewAction(view, 1)).start();
                    }
                    return;
                }
        }
    }
}
