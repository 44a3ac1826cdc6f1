package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * Pull-to-refresh of the home page: the gesture starts only when the content is scrolled to the
 * top, and a refresh reloads the shown town's weather past the cache.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnChildScrollUpCallback, SwipeRefreshLayout.OnRefreshListener {
    public final HomeView homeView;

    public HomeRefreshListener(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final boolean canChildScrollUp(SwipeRefreshLayout parent, android.view.View child) {
        return homeView.scrollView != null && homeView.scrollView.canScrollVertically(-1);
    }

    @Override
    public final void onRefresh() {
        HomeView homeView = this.homeView;
        HomeViewModel viewModel = homeView.viewModel;
        String townId = homeView.resolveTownId();
        if (viewModel != null) viewModel.statusData.setValue(Boolean.TRUE);
        if (townId != null) {
            // Forced loads skip the freshness check, then the page binds the town again.
            ForecastManager manager = ForecastManager.getInstance(homeView.getContext());
            manager.loadNow(townId, true);
            manager.loadHourly(townId, true);
            manager.loadWeekly(townId, true);
            TownInfo town = TownInfoRepository.getInstance(homeView.getContext()).getTownInfo(townId);
            if (town != null && viewModel != null) viewModel.contentData.setValue(town);
        }
        // The requests are under way; the spinner goes (status FALSE, or directly without a model).
        if (viewModel != null) {
            viewModel.statusData.setValue(Boolean.FALSE);
        } else {
            homeView.post(new HomeViewActionRunnable(homeView, 3));
        }
    }
}
