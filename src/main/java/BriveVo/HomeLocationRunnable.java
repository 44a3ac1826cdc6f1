/*
 * Deferred work for a HomeView page created by HomeLocationPagerAdapter. Type 0, the one the
 * adapter posts, only re-runs itself as type 1 inside AppUtil.runSafely under a fixed label. Every
 * non-zero type first makes the view initialize itself. It then posts each not-yet-dispatched
 * pending action back to the host view. Finally it restores the fragment's saved scroll offset and
 * attaches a layout-change handler to the scroll content.
 */
package BriveVo;

import androidx.core.widget.NestedScrollView;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.util.ArrayList;

public final class HomeLocationRunnable implements Runnable {
    public final int taskType;
    public final HomeLocationPagerAdapter adapter;
    public final HomeView homeView;

    public HomeLocationRunnable(HomeLocationPagerAdapter adapter, HomeView view, int taskType) {
        this.taskType = taskType;
        this.adapter = adapter;
        this.homeView = view;
    }

    @Override
    public final void run() {
        int type = taskType;
        HomeView homeView = this.homeView;
        HomeLocationPagerAdapter adapter = this.adapter;
        switch (type) {
            case 0:
                // The real work runs as type 1 through runSafely, tagged with this label.
                AppUtil.runSafely(new HomeLocationRunnable(adapter, homeView, 1), "HomeLocationPagerView.preloadPage");
                return;
            default: {
                HomeLocationFragment fragment = (HomeLocationFragment) adapter.data;
                // Called first, so that the pending actions and scroll view read below come from
                // an initialized view.
                homeView.ensureInitialized();
                SignalState pending = homeView.pendingActions;
                if (pending != null && pending.pendingCount > 0) {
                    ArrayList items = (ArrayList) pending.actions;
                    int size = items.size();
                    int index = 0;
                    // Each action is marked dispatched and pendingCount is decremented before
                    // posting, so a repeat run skips it. With three undispatched actions the count
                    // drops by three.
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        PendingAction action = (PendingAction) item;
                        if (!action.dispatched) {
                            action.dispatched = true;
                            pending.pendingCount--;
                            Runnable runnable = action.runnable;
                            ((HomeView) pending.hostView).post(new ActionRunnable2(17, runnable));
                        }
                    }
                }
                NestedScrollView scrollView = homeView.getScrollView();
                if (scrollView != null) {
                    // A zero or negative offset leaves the scroll alone; scrollTo runs only when
                    // the current Y differs from the target.
                    if (fragment.scrollOffset > 0) {
                        int scrollY = scrollView.getScrollY();
                        int targetY = fragment.scrollOffset;
                        if (scrollY != targetY) {
                            scrollView.scrollTo(0, targetY);
                        }
                    }
                    // Added only when the scroll view has content. Each run of this step adds one
                    // more listener to the first child.
                    if (scrollView.getChildCount() != 0) {
                        scrollView.getChildAt(0).addOnLayoutChangeListener(new LayoutChangeHandler(fragment, homeView, scrollView, 2));
                    }
                }
                return;
            }
        }
    }
}
