package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * Loads the town a home page is pinned to, posted once the page has bound its views. Kind 0 is
 * the only kind.
 */
public final class HomePinnedTownRunnable implements Runnable {
    public final HomeView homeView;
    public final String townId;
    public final int kind;

    public HomePinnedTownRunnable(HomeView homeView, String townId, int kind) {
        this.homeView = homeView;
        this.townId = townId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        homeView.selectTownId(townId);
    }
}
