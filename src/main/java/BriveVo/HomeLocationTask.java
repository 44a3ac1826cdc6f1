/*
 * Performs one of several HomeLocationFragment actions selected by an integer, most of them posted
 * as Runnables. The main one, action 9, rebuilds the pager after the location list reloads. It
 * remembers the id of the shown page and compares the old and new ids in order. Only when they
 * differ does it recreate the adapter, clear the cached page data, and reselect the remembered
 * page, falling back to page 0. The other actions reset scroll state, clear the retry flag and
 * settle the page, open the helper, observe the GPS loading flag, or write a scroll log line.
 */
package BriveVo;

import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.util.ArrayList;

/**
 * Runs one pager action chosen by action. Cases 4, 6 and 7 only post another HomeLocationTask (5,
 * 1 and 8) through AppUtil.runOnSecondaryExecutor, so those numbers must stay matched to the cases below.
 */
public final class HomeLocationTask implements Runnable {
    public final HomeLocationFragment pager;
    public final int action;

    public HomeLocationTask(HomeLocationFragment pager, int action) {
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
                // The flag is cleared even when no current home view exists and onPageSettled is
                // skipped.
                pager.retryScheduled = false;
                if (pager.getCurrentHomeView() != null) pager.onPageSettled();
                return;
            case 2:
                HomeLocationHelper.openHelper(pager.getContext());
                return;
            case 3:
                // Any exception while wiring the observer is swallowed, and the flag is then left
                // unobserved.
                try {
                    if (pager.getContext() instanceof MainActivity) {
                        MainActivity activity = (MainActivity) pager.getContext();
                        // observe needs the context as a LifecycleOwner; without a controller or
                        // such a host nothing is observed.
                        if (activity.gpsDetectionController != null && pager.getContext() instanceof LifecycleOwner) {
                            ((BooleanHolder) activity.gpsDetectionController.loadingFlag).observe(
                                    (LifecycleOwner) pager.getContext(),
                                    new HomeLocationEventCallback(pager, 1));
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            case 4:
                AppUtil.runOnSecondaryExecutor(new HomeLocationTask(pager, 5), "HomeLocationPagerView.resetSharedScrollToTop");
                return;
            case 5:
                // Zeroes the shared offset and resets the stored positions, then tells the
                // activity's header controller that the content is at offset 0.
                pager.scrollOffset = 0;
                pager.resetScrollPositions();
                if (pager.getContext() instanceof MainActivity) {
                    PageSelectionListener headerController = ((MainActivity) pager.getContext()).homeTabController;
                    if (headerController != null) {
                        headerController.onContentScrolled(0);
                    }
                }
                return;
            case 6:
                AppUtil.runOnSecondaryExecutor(new HomeLocationTask(pager, 1), "HomeLocationPagerView.publishRetry");
                return;
            case 7:
                AppUtil.runOnSecondaryExecutor(new HomeLocationTask(pager, 8), "HomeLocationPagerView.dumpAllPages");
                return;
            case 8:
                // Writes a fixed message through the fragment's scroll log.
                pager.logScroll("\u2462 \u63db\u9801\u5f8c 2 \u79d2");
                return;
            case 9:
                {
                    if (pager.locations != null) {
                        // The copy is taken before reloadLocations, so the old ids survive
                        // whatever that call does to pager.locations.
                        ArrayList previousPages = new ArrayList<>(pager.locations);
                        ViewPager2 viewPager = pager.pager;
                        int currentItem;
                        // Without a ViewPager2 the last known index is used.
                        if (viewPager != null) {
                            currentItem = viewPager.getCurrentItem();
                        } else {
                            currentItem = pager.currentIndex;
                        }
                        pager.currentIndex = currentItem;
                        // Remember the shown page so it can be reselected after the rebuild.
                        if (pager.pendingPageKey == null && currentItem >= 0 && currentItem < pager.locations.size()) {
                            // A key that is already pending is not overwritten.
                            pager.pendingPageKey = ((BackgroundImageHolder) pager.locations.get(currentItem)).id;
                        }
                        pager.reloadLocations();
                        ArrayList pages = pager.locations;
                        // Same keys in the same order: keep the current adapter.
                        if (previousPages.size() == pages.size()) {
                            int index = 0;
                            while (true) {
                                // Every id matched, so the pending key is dropped and nothing is
                                // rebuilt.
                                if (index >= previousPages.size()) {
                                    pager.pendingPageKey = null;
                                    return;
                                }
                                String oldKey = ((BackgroundImageHolder) previousPages.get(index)).id;
                                String newKey = ((BackgroundImageHolder) pages.get(index)).id;
                                // Null-safe comparison: two null ids count as equal.
                                if (oldKey == null ? newKey != null : !oldKey.equals(newKey)) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // From here on the page set differs. The cached views and the three
                        // SparseArrays are cleared before the new adapter is set, so no entry
                        // still refers to the old positions.
                        pager.resetPageViews();
                        pager.homeViews.clear();
                        SparseArray pageStates = pager.boundViews;
                        if (pageStates != null) {
                            pageStates.clear();
                        }
                        SparseArray scrollPositions = pager.adFrames;
                        if (scrollPositions != null) {
                            scrollPositions.clear();
                        }
                        SparseArray pageHeights = pager.frameSlots;
                        if (pageHeights != null) {
                            pageHeights.clear();
                        }
                        if (pager.pager != null) {
                            HomeLocationPagerAdapter adapter = new HomeLocationPagerAdapter(pager);
                            pager.pager.setAdapter(adapter);
                            // Keeps one page on each side of the current one laid out.
                            pager.pager.setOffscreenPageLimit(1);
                        }
                        pager.rebuildDots();
                        pager.refreshTitles();
                        int target;
                        // Finds the remembered id in the new list, else falls back to 0. Example:
                        // pending id B in [A, B, C] gives target 1; if B was removed, the target
                        // is 0.
                        found: {
                            if (pager.pendingPageKey != null && pager.locations != null) {
                                for (target = 0; target < pager.locations.size(); target++) {
                                    if (pager.pendingPageKey.equals(((BackgroundImageHolder) pager.locations.get(target)).id)) {
                                        break found;
                                    }
                                }
                            }
                            target = 0;
                        }
                        // The key is cleared whether or not it was found, so the next rebuild
                        // reads the shown page afresh.
                        pager.pendingPageKey = null;
                        if (pager.resetScrollPending) {
                            pager.resetScrollPending = false;
                            pager.scrollOffset = 0;
                            pager.resetScrollPositions();
                            // Action 4 posts action 5 to the secondary executor, which resets the
                            // scroll again and notifies the header controller with offset 0.
                            pager.post(new HomeLocationTask(pager, 4));
                        }
                        ViewPager2 pagerView = pager.pager;
                        if (pagerView != null) {
                            // Jumps to the page without smooth scrolling.
                            pagerView.setCurrentItem(target, false);
                        }
                        // Called directly with the target, even when no ViewPager2 exists.
                        pager.handlePageSelected(target);
                    }
                    return;
                }
            default:
                // Any action number not listed above settles the page unconditionally.
                pager.onPageSettled();
        }
    }
}
