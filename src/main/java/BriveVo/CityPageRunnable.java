package BriveVo;

/**
 * Action 0 forces an update, 1 stops the refresh indicator, 2 waits for the next layout pass, and
 * any other value returns the page to the theme colours (the background has no text colour).
 */
public final class CityPageRunnable implements Runnable {
    public final int action;
    public final CityForecastView forecastView;

    public CityPageRunnable(CityForecastView cityForecastView, int i) {
        this.action = i;
        this.forecastView = cityForecastView;
    }

    @Override // java.lang.Runnable
    public void run() {
        CityForecastView cityForecastView = this.forecastView;
        switch (this.action) {
            case 0: {
                CityForecastViewModel cityForecastViewModel = cityForecastView.viewModel;
                cityForecastViewModel.repository.fetchForecast("強制更新中...", true);
                // This records when the forced update was requested, not when it finished.
                cityForecastViewModel.lastFetchTime = System.currentTimeMillis();
                return;
            }
            case 1:
                cityForecastView.stopRefreshing();
                return;
            case 2:
                cityForecastView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(7, cityForecastView));
                return;
            default:
                cityForecastView.resetForegroundColor();
                return;
        }
    }
}
