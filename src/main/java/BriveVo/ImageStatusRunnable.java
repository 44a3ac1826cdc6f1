/*
 * Shows an image player status message on the activity. Action 0 treats the message as a load
 * failure: it ends loading and builds a two-line status from a first line and a connectivity-based
 * hint. Other actions only put the message into statusText. A null message does nothing in both
 * cases.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class ImageStatusRunnable implements Runnable {
    public final int action;
    public final WeatherImagePlayerActivity activity;
    public final String message;

    public ImageStatusRunnable(WeatherImagePlayerActivity activity, String message, int action) {
        this.action = action;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        int i                    = action;
        String errorMessage              = message;
        WeatherImagePlayerActivity activity = this.activity;
        switch (i) {
            case 0:
                int i3 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                if (errorMessage == null) return;
                activity.finishLoading();
                boolean connected               = FeatureFlags.isNetworkAvailable(activity);
                // When connected, the hint suggests the next reload. When offline, it asks the
                // user to check the network.
                int networkStatus          = connected ? R.string.weather_image_error_next_reload : R.string.weather_image_error_next_check_network;
                int statusTempId            = R.string.weather_image_error_two_lines;
                Object[] statusParams           = new Object[2];
                // Offline, the fixed text replaces the error message. Online, the message is first
                // passed through friendlyErrorMessage.
                statusParams[0] = connected ? PurchaseUsageStore.friendlyErrorMessage(errorMessage) : "\u6c92\u6709\u7db2\u8def"; // 沒有網路
                statusParams[1] = activity.getString(networkStatus);
                // The two-line template receives the first line and the hint as its two format
                // arguments.
                String statusMessage        = activity.getString(statusTempId, statusParams);
                activity.showStatus(statusMessage);
                return;
            default:
                int i4 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                if (errorMessage != null) {
                    activity.statusText.setText(errorMessage);
                }
                return;
        }
    }
}
