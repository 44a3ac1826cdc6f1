package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of the county forecast page: reloads the forecast, or stops the indicator
 * when there is nothing to reload.
 */
public final class CityPullListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CityForecastView forecastView;

    public CityPullListener(CityForecastView cityForecastView) {
        this.forecastView = cityForecastView;
    }

    @Override
    public void onRefresh() {
        AnalyticsEvents.logRefresh("citytown", "pull", null);
        // Without a view model nothing can reload, so the pull indicator is stopped at once.
        if (this.forecastView.viewModel == null) {
            this.forecastView.stopRefreshing();
        } else {
            // Posts the forced update with a stop-refresh task and a 10000 ms (10 s) limit.
            NetworkInfoUtil.postWithTimeout(this.forecastView.swipeRefresh, new CityPageRunnable(this.forecastView, 0), new CityPageRunnable(this.forecastView, 1), 10000L);
        }
    }
}
