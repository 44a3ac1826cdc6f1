package BriveVo;

import android.view.View;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * Keeps the main screen in step with the tab pager: the page scrim and the app bar offset for the
 * shown page, the selected page's controller, the refresh of the shown page (deferred while the screen
 * is paused) and the location icon of the home page. RefreshTask.setupViewPager hands it the
 * pager, the tab bar and the adapter.
 */
public final class PageSelectionListener {
    public final MainActivity host;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabPageAdapter adapter;
    public DrawerLayout drawer;
    public MyFavoriteLocationView favoriteView;
    /** True between onResume and onPause of the host. */
    public boolean resumed;
    /** A refresh was asked for while paused; onResume runs it. */
    public boolean refreshPending;
    /** The page whose controller was bound last. */
    public PageController boundPage;
    /** The home page's location icon; updateLocateIcon redraws it. */
    public ImageView locateIcon;
    /** Raised for each icon update, so a slower earlier update cannot overwrite a newer one. */
    public int currentToken;

    public PageSelectionListener(MainActivity host) {
        this.host = host;
    }

    /** Refreshes the shown page now, or on the next resume while the screen is paused. */
    public final void refresh() {
        if (!resumed) {
            refreshPending = true;
            return;
        }
        refreshPage(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /**
     * Reloads the page at position: the home page reloads its towns' weather, any other page is
     * selected again and reloads what it shows.
     */
    public final void refreshPage(int position) {
        TabPageAdapter tabs = adapter;
        PageController page = tabs != null ? tabs.getPageAt(position) : null;
        if (page == null) {
            return;
        }
        if (page instanceof HomePageController) {
            View view = page.pageView;
            if (view instanceof HomeLocationFragment) {
                ((HomeLocationFragment) view).refreshContent();
            }
        } else {
            page.onPageSelected(this);
            if (page.pageView instanceof CityForecastView) {
                ((CityForecastView) page.pageView).refreshData();
            }
        }
    }

    /**
     * Brings the scrim, the app bar, the tab bar and the bound controller in step with the page at
     * position. The home page calls it from its own onPageSelected, so it does not tell the page again.
     */
    public final void selectPage(int position) {
        TabPageAdapter tabs = adapter;
        if (tabs == null) {
            return;
        }
        applyPageStyle(position);
        updateTabState(position);
        bindPage(tabs.getPageAt(position));
    }

    /** Called by the pager when a page is selected: the adapter tells the page, then the screen follows. */
    public final void onPageSelected(int position) {
        if (adapter != null) {
            adapter.selectPosition(position);
        }
        selectPage(position);
    }

    /** Re-selects the page the pager shows. */
    public final void onSelected() {
        if (viewPager != null) {
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    /** Brings the home page up to date when it is the page shown. */
    public final void update() {
        if (viewPager != null && adapter != null
                && adapter.getPageAt(viewPager.getCurrentItem()) instanceof HomePageController) {
            refreshPage(viewPager.getCurrentItem());
        }
    }

    /**
     * The scrim dims the background image under every page but the first, which shows the image
     * itself.
     */
    public final void applyPageStyle(int position) {
        View scrim = host.findViewById(ViewIds.page_scrim);
        if (scrim != null) {
            scrim.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        syncAppBar();
    }

    /** Keeps the tab bar's selected tab on the pager's page. */
    public final void updateTabState(int position) {
        TabLayout bar = tabLayout;
        if (bar == null || position < 0 || position >= bar.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = bar.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }

    /** Binds the selected page: it follows the home scrolling through the view model. */
    public final void bindPage(PageController page) {
        if (page == null || page == boundPage) {
            return;
        }
        boundPage = page;
        page.attachScrollTracker(host.mainViewModel);
    }

    /**
     * Pages other than the first start below the app bar: their frames get its height as top
     * padding. The first page draws under the app bar.
     */
    public final void syncAppBar() {
        View appBar = host.appBarLayout;
        TabPageAdapter tabs = adapter;
        if (appBar == null || tabs == null) {
            return;
        }
        int top = appBar.getVisibility() == View.GONE ? 0 : appBar.getHeight();
        for (int i = 1; i < tabs.pages.size(); i++) {
            View frame = tabs.pages.get(i).root;
            if (frame != null && frame.getPaddingTop() != top) {
                frame.setPadding(frame.getPaddingLeft(), top, frame.getPaddingRight(), frame.getPaddingBottom());
            }
        }
    }

    /** The app bar's layout changed. */
    public final void updateLayout() {
        syncAppBar();
    }

    /** The home page scrolled to scrollY: the app bar scrolls away with it. */
    public final void onContentScrolled(int scrollY) {
        View appBar = host.appBarLayout;
        if (appBar != null) {
            appBar.setTranslationY(-Math.min(Math.max(scrollY, 0), appBar.getHeight()));
        }
    }

    /**
     * Redraws the location icon for the current detection state. The icon is resolved off the
     * main thread; the token drops results of older requests.
     */
    public final void updateLocateIcon() {
        ImageView icon = locateIcon;
        if (icon == null) {
            return;
        }
        currentToken++;
        ReloadButtonController gps = host.gpsDetectionController;
        boolean detectionDone = gps == null || !gps.loading;
        icon.post(new AdTaskRunnable(this, detectionDone, currentToken, icon));
    }
}
