package BriveVo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Handles both buttons of a location row: action 0 for the current-location row, any other value
 * for the GPS refresh button. The host must be a MainActivity.
 */
public final class RowClickListener implements View.OnClickListener {
    public final int action;
    public final LocationViewHolder holder;

    public RowClickListener(LocationViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                WeatherImageHolder adapterHost = holder.adapter.host;
                FavoriteController fragment = (FavoriteController) adapterHost.value;

                // Analytics are logged only while the fragment is active. Any failure, Errors
                // included, is swallowed so logging never stops the click.
                if (fragment.isActive()) {
                    try {
                        Analytics.logButtonPressItem("location_auto_detect", "location_picker",
                                null);
                    } catch (Exception | Error e) {
                        // ignored
                    }
                }

                // The cast assumes the host is MainActivity. A null host skips detection, but the
                // location is still updated.
                ActivityHost activity = fragment.getHost();
                if (activity != null) {
                    LocationDetector locationDetector = ((MainActivity) activity).locationDetector;
                    if (locationDetector != null)
                        locationDetector.refreshLocation();
                }
                // Runs even when no host or detector is attached.
                fragment.updateLocation(true, false);
                break;
            default:
                WeatherImageHolder adapterHost1 = this.holder.adapter.host;
                FavoriteController controller = (FavoriteController) adapterHost1.value;
                if (controller.isActive()) {
                    try {
                        Analytics.logButtonPressItem("location_manual_refresh", "location_picker", null);
                    } catch (Exception | Error e) {
                        // ignored
                    }
                }
                ActivityHost activity1 = controller.getHost();
                if (activity1 != null) {
                    ReloadButtonController reloadController = ((MainActivity) activity1).gpsDetectionController;
                    if (reloadController != null)
                        reloadController.refresh(true);
                }
                LocationListAdapter adapter = controller.locationAdapter;
                // The flag is set before refreshItem(0) so the redrawn first row sees it. The task
                // posted for 3000 ms later runs on the main thread.
                adapter.refreshing = true;
                adapter.refreshItem(0);
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ActionRunnable2(21, adapterHost1),
                        3000L);
                break;
        }
    }

}
