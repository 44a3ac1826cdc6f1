/*
 * Hooks a scroll listener onto a home view's NestedScrollView. Any non-zero action only re-enters
 * as action 0 inside AppUtil.runSafely. Action 0 installs a HomeScrollAttacher built from the
 * fragment's current scrollAttacher.
 */
package BriveVo;

import androidx.core.widget.NestedScrollView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

public final class HomeScrollAttachRunnable implements Runnable {
    public final int action;
    public final HomeLocationFragment pagerView;
    public final HomeView itemView;

    public HomeScrollAttachRunnable(HomeLocationFragment pagerView, HomeView itemView, int action) {
        this.action = action;
        this.pagerView = pagerView;
        this.itemView = itemView;
    }

    @Override
    public final void run() {
        int i               = action;
        HomeView homeView = this.itemView;
        HomeLocationFragment locationPagerView2  = this.pagerView;
        switch (i) {
            case 0:
                NestedScrollView nestedScrollView        = homeView.getScrollView();
                // If either the scroll view or the fragment's scrollAttacher is null, nothing is
                // installed and no error is raised.
                if (nestedScrollView != null) {
                    WebViewMarker scrollListener = locationPagerView2.scrollAttacher;
                    if (scrollListener != null) {
                        // This assumes scrollAttacher is a HomeScrollAttacher. A new relay is built
                        // from its owner and fragment instead of reusing that instance.
                        HomeScrollAttacher relay = (HomeScrollAttacher) scrollListener;
                        nestedScrollView.setOnScrollChangeListener(new HomeScrollAttacher(relay.owner, relay.fragment));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The label passed here names this step for runSafely, and the same fragment and
                // view are carried into the action-0 instance.
                AppUtil.runSafely(new HomeScrollAttachRunnable(locationPagerView2, homeView, 0), "HomeLocationPagerView.attachScroll");
                return;
        }
    }
}
