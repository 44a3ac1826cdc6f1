package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * The home view's observers of its view model and of the shared selected town; kind picks which:
 * 0 the town to show, 1 the selected town changed, 2 the refresh status.
 */
public final class HomeLiveDataObserver implements EventCallback {
    public final HomeView homeView;
    public final int kind;

    public HomeLiveDataObserver(HomeView homeView, int kind) {
        this.homeView = homeView;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value) {
        HomeView homeView = this.homeView;
        switch (kind) {
            case 0:
                // A null town leaves the page as it is.
                if (value != null) {
                    homeView.showTown((TownInfo) value);
                    homeView.viewModel.webViewLoaded.setValue(Boolean.TRUE);
                }
                return;
            case 1:
                // HomeTownUpdateRunnable decides whether the page follows the selection.
                homeView.post(new HomeTownUpdateRunnable(homeView, (TownInfo) value, 2));
                return;
            default:
                // Only the end of a refresh matters here: it stops the spinner.
                if (!Boolean.TRUE.equals(value)) {
                    homeView.post(new HomeViewActionRunnable(homeView, 3));
                }
        }
    }
}
