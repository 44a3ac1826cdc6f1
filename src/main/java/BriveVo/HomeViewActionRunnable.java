/*
 * Performs one deferred HomeView operation chosen by actionId. Id 0 initializes the view, 1 shows
 * the current-weather view, 2 recomputes layout heights, and every other id stops the
 * swipe-refresh indicator.
 */
package BriveVo;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

public final class HomeViewActionRunnable implements Runnable {
    public final int actionId;
    public final HomeView homeView;

    public HomeViewActionRunnable(HomeView homeView, int i) {
        this.actionId = i;
        this.homeView = homeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        HomeView homeView = this.homeView;
        switch (i) {
            case 0:
                homeView.ensureInitialized();
                return;
            case 1:
                int i2 = HomeView.ZERO_INT;
                View view = homeView.townNowWeatherView;
                // Views not created yet are skipped instead of failing.
                if (view != null) {
                    view.setVisibility(0);
                    return;
                }
                return;
            case 2:
                int i3 = HomeView.ZERO_INT;
                homeView.adjustLayoutHeights();
                return;
            // The default branch covers id 3 and any unknown id, so an unexpected id ends
            // refreshing rather than throwing.
            default:
                int i4 = HomeView.ZERO_INT;
                SwipeRefreshLayout swipeRefreshLayout = homeView.swipeRefresh;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
        }
    }
}
