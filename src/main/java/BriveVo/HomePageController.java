/*
 * Drives the home page inside the page pager. createView builds a HomeLocationFragment. On
 * selection, onPageSelected publishes that fragment and its current HomeView to the PageManager
 * and MainActivity, then re-selects the active tab. attachObservers links the fragment to the
 * activity's background image controller and applies the first location's background. Of the
 * remaining hooks, scrollToTop scrolls the fragment to the top, attachScrollTracker adds a
 * HomeScrollAttacher, and onPageHidden pauses the fragment and its current view.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class HomePageController extends PageController {
    public HomePageController(View root) {
        super(root);
    }

    @Override
    public final View createView(Context context) {
        // adsActive starts true, and attachObservers later overwrites it from the
        // repository setting.
        HomeLocationFragment fragment = new HomeLocationFragment(context, null);
        // Gives the fragment a bindMode of 0.
        fragment.bindMode = 0;
        fragment.adsActive = true;
        return fragment;
    }

    @Override
    public final void onPageSelected(PageSelectionListener host) {
        // Every step needs the manager and an already created page view; otherwise selection does
        // nothing.
        PageManager manager = pageManager;
        if (manager != null) {
            View view = pageView;
            if (view != null) {
                HomeView currentHomeView = (manager.homeFragment = (HomeLocationFragment) view).getCurrentHomeView();
                manager.currentHomeView = currentHomeView;
                Context context = manager.context;
                // Activity-level updates happen only when the manager's context is MainActivity. A
                // null current view does not overwrite the activity's last known home view.
                if (context instanceof MainActivity) {
                    MainActivity activity = (MainActivity) context;
                    if (currentHomeView != null) {
                        activity.homeView = currentHomeView;
                    }
                    PageSelectionListener listener = activity.homeTabController;
                    if (listener != null) {
                        ViewPager2 pager = listener.viewPager;
                        // Re-select the current page only while the pager is idle
                        if (pager != null && pager.getScrollState() == 0) {
                            listener.selectPage(listener.viewPager.getCurrentItem());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void attachObservers(AdBackgroundHelper proxy, LifecycleOwner scope) {
        // Casts pageView without a null check, so createView must have produced the fragment
        // before observers are attached.
        HomeLocationFragment f = (HomeLocationFragment) pageView;
        MutableLiveData backgroundValue = proxy.backgroundData;
        // Nothing is attached unless the fragment sits in MainActivity and that activity already
        // has a background image controller.
        if (f.getContext() instanceof MainActivity) {
            f.adHelper = ((MainActivity) f.getContext()).backgroundImageController;
            if (f.adHelper != null) {
                f.adsActive = EewHistoryRepository.getInstance().isShowBackgroundImageByUser();

                // Refreshes content and applies the ad state right after the user setting is read,
                // so the fragment reflects that setting before any events arrive.
                f.refreshContent();
                f.applyAdActive();

                try {
                    // Any exception from registering the refresh-event observer is swallowed, so
                    // the background step below still runs.
                    f.adHelper.refreshEvents.observe(scope, new HomeLocationEventCallback(f, 2));
                } catch (Exception e) {
                }

                // Apply the background image of the first location
                ArrayList locations = f.locations;
                // Only the first location's background is applied, and only when it carries data.
                // The LiveData is updated first; the parallax view then loads the image item or
                // clears itself when there is none.
                if (locations != null && !locations.isEmpty()
                        && ((BackgroundImageHolder) f.locations.get(0)).data != null) {
                    AdBackgroundHelper helper = f.adHelper;
                    BackgroundImageData bgData = ((BackgroundImageHolder) f.locations.get(0)).data;
                    helper.backgroundData.setValue(bgData);
                    MotionParallaxBackgroundView bgView = helper.backgroundView;
                    if (bgView != null) {
                        if (bgData.hasBackgroundImage() && bgData.getBackgroundImageItem() != null) {
                            AppUtils.loadBackgroundImage(helper.context, bgView, bgData.getBackgroundImageItem());
                        } else {
                            bgView.clearImages();
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void scrollToTop() {
        if (pageView != null) {
            HomeLocationFragment fragment = (HomeLocationFragment) pageView;
            NestedScrollView sv = fragment.getScrollView();
            if (sv != null) {
                // Scrolls by the negative of the current offsets, which lands at (0, 0); for
                // example, scrollY 840 scrolls by -840.
                sv.smoothScrollBy(0 - sv.getScrollX(), 0 - sv.getScrollY());
            }
        }
    }

    @Override
    public final void attachScrollTracker(MainViewModel scrollOffset) {
        // Both the page view and the tracker must exist; otherwise no scroll listener is
        // installed.
        if (pageView != null && scrollOffset != null) {
            HomeLocationFragment fragment = (HomeLocationFragment) pageView;
            fragment.setScrollAttacher(new HomeScrollAttacher(scrollOffset, fragment));
        }
    }

    @Override
    public final void onPageHidden() {
        if (pageView != null) {
            LinkedHashMap registry = PageManager.registry;
            HomeLocationFragment fragment = (HomeLocationFragment) pageView;
            // Pauses the fragment, then marks its current HomeView paused and stops that view's
            // timers and animations so hidden pages don't keep running work.
            fragment.pause();

            HomeView homeView = fragment.getCurrentHomeView();
            if (homeView != null) {
                homeView.paused = true;
                homeView.stopTimers();
                homeView.stopAnimations();
            }
        }
    }

    @Override
    public final int getLayoutHeight() {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the home page fills the pager height.
        return -1;
    }
}
