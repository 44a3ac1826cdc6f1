package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/** The home page listening to its cards: a changed card makes the page lay out again. */
public final class HomeContentChangedListener implements ContentChangedListener {
    public final HomeView homeView;

    public HomeContentChangedListener(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public final void onContentChanged() {
        homeView.removeCallbacks(homeView.relayoutRunnable);
        homeView.post(homeView.relayoutRunnable);
    }
}
