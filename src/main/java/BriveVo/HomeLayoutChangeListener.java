/*
 * Asks HomeView to re-run adjustLayoutHeights when the observed view's height changes between
 * layout passes. The actionId fixed at construction picks the rule: 0 reacts to any height change,
 * and any other id also ignores a new height of zero or less.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

public final class HomeLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int actionId;
    public final HomeView homeView;

    public HomeLayoutChangeListener(HomeView homeView, int i) {
        this.actionId = i;
        this.homeView = homeView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.actionId;
        HomeView homeView = this.homeView;
        switch (i9) {
            case 0:
                int i10 = HomeView.ZERO_INT;
                // Heights are bottom minus top. For example, a view moving from top 100 and bottom
                // 350 to top 100 and bottom 400 gives 300 against 250, so heights are adjusted.
                if (i4 - i2 != i8 - i6) {
                    homeView.adjustLayoutHeights();
                    return;
                }
                return;
            default:
                int i11 = HomeView.ZERO_INT;
                int i12 = i4 - i2;
                // A view that collapses to height 0 is skipped here, so hiding it does not start
                // another adjustment.
                if (i12 > 0 && i12 != i8 - i6) {
                    homeView.adjustLayoutHeights();
                    return;
                }
                return;
        }
    }
}
