package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * A visibility change asked for before the home view bound its views, applied once they are bound:
 * kind 0 the calendar row, 1 the header padding. Still unbound views drop the change.
 */
public final class HomeVisibilityRunnable implements Runnable {
    public final HomeView homeView;
    public final boolean show;
    public final int kind;

    public HomeVisibilityRunnable(HomeView homeView, boolean show, int kind) {
        this.homeView = homeView;
        this.show = show;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (homeView.calendarInfoView != null) homeView.setShowCalendarInfo(show);
        } else if (homeView.headerPadding != null) {
            homeView.setShowHeaderPadding(show);
        }
    }
}
