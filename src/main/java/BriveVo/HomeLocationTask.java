package BriveVo;

import android.util.SparseArray;

import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.util.ArrayList;

/**
 * Runs one pager action chosen by action. Cases 4, 6 and 7 only post another HomeLocationTask (5,
 * 1 and 8) through MainThreadRunner, so those numbers must stay matched to the cases below.
 */
public final class HomeLocationTask implements Runnable {
    public final HomeLocationPagerView pager;
    public final int action;

    public HomeLocationTask(HomeLocationPagerView pager, int action) {
        this.pager = pager;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                pager.reloadPages();
                return;
            case 1:
                // The flag is cleared even when there is no current view to refresh.
                pager.scrollPending = false;
                if (pager.getCurrentHomeView() != null) pager.refreshCurrentView();
                return;
            case 2:
                HomeLocationHelper.openHelper(pager.getContext());
                return;
            case 3:
                // Any exception while attaching the observer is dropped, so a failure leaves no
                // location observer and reports nothing.
                try {
                    if (pager.getContext() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) pager.getContext();
                        // observe needs the context as a LifecycleHost; without a controller or
                        // such a host nothing is observed.
                        if (activity.gpsDetectionController != null && pager.getContext() instanceof LifecycleHost) {
                            ((BooleanHolder) activity.gpsDetectionController.locationState).observe(
                                    (LifecycleHost) pager.getContext(),
                                    new HomeLocationCallback(pager, 1));
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 4:
                MainThreadRunner.runOnMain(new HomeLocationTask(pager, 5), "HomeLocationPagerView.resetSharedScrollToTop");
                return;
            case 5:
                // Sets both the pager's shared scroll and the activity header back to 0.
                pager.sharedScrollY = 0;
                pager.applySharedScroll();
                if (pager.getContext() instanceof MainActivity) {
                    HomeHeaderController headerController = ((MainActivity) pager.getContext()).homeHeaderController;
                    if (headerController != null) {
                        headerController.scrollTo(0);
                    }
                }
                return;
            case 6:
                MainThreadRunner.runOnMain(new HomeLocationTask(pager, 1), "HomeLocationPagerView.publishRetry");
                return;
            case 7:
                MainThreadRunner.runOnMain(new HomeLocationTask(pager, 8), "HomeLocationPagerView.dumpAllPages");
                return;
            case 8:
                pager.logMessage("\u2462 \u63db\u9801\u5f8c 2 \u79d2");
                return;
            case 9:
                {
                    if (pager.pages != null) {
                        // Copy taken before rebuildPages so the old and new keys can be compared
                        // afterwards.
                        ArrayList previousPages = new ArrayList<>(pager.pages);
                        ViewPager2 viewPager = pager.viewPager;
                        int currentItem;
                        // Without a ViewPager2 the last stored currentPosition is kept.
                        if (viewPager != null) {
                            currentItem = viewPager.getCurrentItem();
                        } else {
                            currentItem = pager.currentPosition;
                        }
                        pager.currentPosition = currentItem;
                        // Remember the shown page so it can be reselected after the rebuild.
                        if (pager.pendingPageKey == null && currentItem >= 0 && currentItem < pager.pages.size()) {
                            pager.pendingPageKey = ((HomeLocationPage) pager.pages.get(currentItem)).key;
                        }
                        pager.rebuildPages();
                        ArrayList pages = pager.pages;
                        // Same keys in the same order: keep the current adapter.
                        if (previousPages.size() == pages.size()) {
                            int index = 0;
                            while (true) {
                                if (index >= previousPages.size()) {
                                    // Keys unchanged (null matches null): the pending key is
                                    // dropped and the adapter, caches and selection are left as
                                    // they are.
                                    pager.pendingPageKey = null;
                                    return;
                                }
                                String oldKey = ((HomeLocationPage) previousPages.get(index)).key;
                                String newKey = ((HomeLocationPage) pages.get(index)).key;
                                if (oldKey == null ? newKey != null : !oldKey.equals(newKey)) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Keys changed, so every per-position cache is cleared because a position
                        // may now hold another page.
                        pager.resetPageViews();
                        pager.pageCache.clear();
                        SparseArray pageStates = pager.pageStates;
                        if (pageStates != null) {
                            pageStates.clear();
                        }
                        SparseArray scrollPositions = pager.scrollPositions;
                        if (scrollPositions != null) {
                            scrollPositions.clear();
                        }
                        SparseArray pageHeights = pager.pageHeights;
                        if (pageHeights != null) {
                            pageHeights.clear();
                        }
                        if (pager.viewPager != null) {
                            HomeLocationPagerAdapter adapter = new HomeLocationPagerAdapter(pager);
                            pager.viewPager.setAdapter(adapter);
                            // A fresh adapter is set so the rebuilt pages are bound again, keeping
                            // one page off screen on each side.
                            pager.viewPager.setOffscreenPageLimit(1);
                        }
                        pager.attachPageCallback();
                        pager.updateNavigationButtons();
                        int target;
                        // target becomes the index of pendingPageKey, or 0 when that key is null
                        // or absent. For example, keys [a, b, c] with pending c give 2; pending x
                        // gives 0.
                        found: {
                            if (pager.pendingPageKey != null && pager.pages != null) {
                                for (target = 0; target < pager.pages.size(); target++) {
                                    if (pager.pendingPageKey.equals(((HomeLocationPage) pager.pages.get(target)).key)) {
                                        break found;
                                    }
                                }
                            }
                            target = 0;
                        }
                        pager.pendingPageKey = null;
                        // The scroll is reset now and again later through action 4, which reposts
                        // action 5 on the main thread.
                        if (pager.resetScrollPending) {
                            pager.resetScrollPending = false;
                            pager.sharedScrollY = 0;
                            pager.applySharedScroll();
                            pager.post(new HomeLocationTask(pager, 4));
                        }
                        ViewPager2 pagerView = pager.viewPager;
                        if (pagerView != null) {
                            // Jumps without animation; handlePageSelected is called directly so it
                            // also runs when there is no ViewPager2.
                            pagerView.setCurrentItem(target, false);
                        }
                        pager.handlePageSelected(target);
                    }
                    return;
                }
            default:
                // Unlike case 1, this refresh has no null check on the current view.
                pager.refreshCurrentView();
        }
    }
}
