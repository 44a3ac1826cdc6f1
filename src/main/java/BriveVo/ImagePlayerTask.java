package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/**
 * kind 0 redraws the current frame; any other kind fades out and hides the loading overlay.
 */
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
                activity.pendingUpdate = false;
                activity.displayFrame(activity.currentFrame);
                return;
            default:
                {
                    LoadingOverlayBinding overlay = activity.overlayBinding;
                    // With no overlay binding there is nothing to hide.
                    if (overlay != null) {
                        View view = overlay.root;
                        // Fade the overlay out before hiding it.
                        view.animate().alpha(0.0F).setDuration(250L).withEndAction(new ViewAction(view, 5)).start();
                    }
                    return;
                }
        }
    }
}
