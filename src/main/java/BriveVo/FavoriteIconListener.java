package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;

/**
 * Keeps the town screen's favourite star in step with FavoriteTownManager: a changed favourite
 * and the start or end of a favourites session all redraw the star, on the main thread. (The
 * activity itself cannot be the listener: the session's onStart/onStop would be its lifecycle
 * methods.)
 */
public final class FavoriteIconListener implements SessionListener {
    public final ForecastOneTownActivity activity;

    public FavoriteIconListener(ForecastOneTownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessage(String message) {
        activity.runOnUiThread(() -> activity.onMessage(message));
    }

    @Override
    public final void onStart() {
        activity.runOnUiThread(activity::updateFavoriteIcon);
    }

    @Override
    public final void onStop() {
        activity.runOnUiThread(activity::updateFavoriteIcon);
    }
}
