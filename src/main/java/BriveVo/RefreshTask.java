/*
 * Works on behalf of one MainActivity: it picks the town to show, refreshes the visible page and
 * background image, checks battery optimisation, overlay and Google Play services state, shows a
 * delayed badge dot on a bottom tab, chooses the landing tab, and wires the view pager, bottom
 * tabs, home-tab controller and drawer navigation together. setupViewPager creates the activity's
 * viewPager and tabPageAdapter and gives them to the home-tab controller; until then
 * applyStartupTab skips moving the pager and refreshCurrentPage refreshes index 0. A main-thread
 * Handler runs the badge callback, and a listener registered with the manifest loader is kept in
 * tabChangeListener.
 */
package BriveVo;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.LandingTabPolicy;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuTab;
import com.drameto.ads.AdBannerView2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RefreshTask {

    /**
     * Volatile so a value written on another thread is seen here; once true,
     * checkSystemPermissions does nothing.
     */
    public volatile boolean destroyed = false;
    /**
     * When true, applyStartupTab may fall back to the manifest's defaultTabSub and passes true to
     * LandingTabPolicy.
     */
    public boolean useDefaultTab = true;
    public final MainActivity
            activity;

    /**
     * Bound to the main looper, so the delayed badge callback runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when setBadgeVisible queues its callback and cleared when the badge is hidden.
     */
    public ResumeCallback pendingBadgeUpdate;
    /** The manifest listener registered in setupViewPager; MainActivity removes it on destroy. */
    public ResumeListener tabChangeListener;

    /** The main activity's holder, set by MainActivity.onCreate; the system checks read the host from it. */
    public ActivityHolder contextHolder;
    public Thread workerThread;
    /** True when the activity was created without saved state (a fresh start, not a restore). */
    public boolean firstCreate;
    /** The icon loader of the town selection; MainActivity clears its cache on destroy. */
    public CitySelectionManager selection;

    public RefreshTask(MainActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Picks a town id and shows it: in auto mode, or when no town is saved, a fresh cached
     * location wins; otherwise the saved town id is used. The title becomes city plus town name
     * when both are known, and selectTown runs for any non-empty id.
     */
    public final void updateTownTitle() {
        com.drameto.TaiwanWeatherInformation.MainActivity mainActivity = this.activity;
        // Nothing is done until the activity has a location manager.
        if (mainActivity.locationManager == null) return;
        String str;
        mainActivity.getApplicationContext();
        TownPreferences preferences = TownPreferences.getInstance(mainActivity);
        // The saved id is read here only when auto mode is off, through short-circuit evaluation;
        // with auto mode off and a saved id, the caches are never consulted.
        if (preferences.queryAutoMode() || (str = preferences.getTownId()) == null) {
            LocationData gpsCache = preferences.getBackgroundLocation();
            // The background location is checked first and is accepted up to an age of 86400000,
            // 24 times the 3600000 allowed for the foreground location below.
            if (gpsCache != null && !gpsCache.isOlderThan(86400000L)) {
                str = gpsCache.town.townId;
                gpsCache.toString();
            } else {
                LocationData backupCache = preferences.getForegroundLocation();
                if (backupCache != null && !backupCache.isOlderThan(3600000L)) {
                    str = backupCache.town.townId;
                    backupCache.toString();
                } else {
                    // With neither cache fresh enough, the saved id is used, and the default only
                    // when that is also null.
                    str = preferences.getTownId();
                    // default town when nothing is stored or cached
                    if (str == null) str = "63000020";
                }
            }
        }
        if (str == null || str.isEmpty()) return;
        if (!str.isEmpty()) {
            TownInfo townInfo = TownInfoRepository.getInstance(mainActivity).getTownInfo(str);
            // A town missing from the repository, or with either name null, leaves the title
            // unchanged, but the town is still selected below.
            if (townInfo != null && townInfo.cityName != null && townInfo.townName != null) {
                mainActivity.setTitle(townInfo.cityName + " " + townInfo.townName);
            }
        }
        mainActivity.selectTown(str, false);
    }

    /**
     * Refreshes the page at the pager's current item, or at 0 when the controller has no pager
     * yet. It then queues a background image task with the user's show-background-image setting.
     */
    public final void refreshCurrentPage() {
        com.drameto.TaiwanWeatherInformation.MainActivity mainActivity = this.activity;
        PageSelectionListener globalEventListener = mainActivity.homeTabController;
        if (globalEventListener != null) {
            androidx.viewpager2.widget.ViewPager2 viewPager2 = globalEventListener.viewPager;
            globalEventListener.refreshPage(viewPager2 != null ? viewPager2.getCurrentItem() : 0);
        }
        AdBackgroundHelper controller = mainActivity.backgroundImageController;
        if (controller != null) {
            // The setting is read now, at call time, and passed into the task rather than read
            // when the task runs.
            boolean enabled = EewHistoryRepository.getInstance().isShowBackgroundImageByUser();
            Dispatcher2.runOnMain(new BackgroundLoadTask(controller, enabled, 0));
        }
    }

    /**
     * Runs three checks on the host activity: battery optimisation, overlay permission and Google
     * Play services. Each sits in its own try block, so an exception in one does not skip the
     * later ones, and no exception reaches the caller.
     */
    public final void checkSystemPermissions() {
        // Skipped after destruction and before MainActivity has set contextHolder.
        if (!destroyed && this.contextHolder != null) {
            com.drameto.TaiwanWeatherInformation.MainActivity hostActivity = (com.drameto.TaiwanWeatherInformation.MainActivity) this.contextHolder.activity;
            try {
                String packageName = hostActivity.getPackageName();
                PowerManager powerManager = (PowerManager) hostActivity.getSystemService("power");
                int status;
                // Status 1 means the app is exempt from battery optimisation, 2 that it is not,
                // and 3 that no PowerManager was returned.
                if (powerManager == null) {
                    status = 3;
                } else if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    status = 1;
                } else {
                    status = 2;
                }
                if (status != 1 && status != 2 && status != 3) {
                    throw null;
                }
                java.util.Objects.toString(PermissionType.BATTERY_OPTIMIZATION);
            } catch (Exception e) {
                String message = e.getMessage();
            }
            try {
                Settings.canDrawOverlays(hostActivity);
                java.util.Objects.toString(PermissionType.SYSTEM_ALERT_WINDOW);
            } catch (Exception e3) {
                String message3 = e3.getMessage();
            }
            try {
                int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                GoogleApiAvailability checker = GoogleApiAvailability.getInstance();
                int resultCode = checker.isGooglePlayServicesAvailable(hostActivity, versionCode);
                // 0 is ConnectionResult.SUCCESS; only other results can lead to an error dialog.
                if (resultCode != 0) {
                    // The inner try keeps a failure while building or showing the dialog from
                    // skipping the rest of the outer block.
                    try {
                        // result codes the user can resolve through the error dialog
                        boolean resolvable = resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == 9;
                        if (resolvable) {
                            // 2001 is passed as the request code, and the cancel handler is given
                            // the host activity.
                            checker.getErrorDialog(hostActivity, resultCode, 2001, new DialogCancelHandler(0, hostActivity)).show();
                        }
                    } catch (Exception e4) {
                        String message4 = e4.getMessage();
                    }
                }
                java.util.Objects.toString(PermissionType.GOOGLE_PLAY_SERVICE);

            } catch (Exception e) {
                String message6 = e.getMessage();
            }
        }
    }

    /**
     * Shows a dot badge on the tab when z is true and removes it when false; a null tab is
     * ignored. Showing also queues one delayed callback on the main thread.
     */
    public final void setBadgeVisible(TabLayout.Tab bottomTab, boolean z) {
        if (bottomTab == null) return;
        // Cancelling first keeps a queued callback from running after the badge is gone, and
        // clearing the field lets a later show queue a new one.
        if (!z) {
            if (pendingBadgeUpdate != null) {
                mainHandler.removeCallbacks(pendingBadgeUpdate);
                pendingBadgeUpdate = null;
            }
            bottomTab.removeBadge();
            return;
        }

        BadgeDrawable badge = bottomTab.getOrCreateBadge();
        // badge color 0xFFE8503A
        badge.setBackgroundColor(-1552326);
        // No number: the badge is drawn as a dot.
        badge.clearNumber();
        badge.setVisible(true);

        // While a callback is pending, further show calls reuse it: two calls within 600 ms post
        // only one callback.
        if (pendingBadgeUpdate == null) {
            pendingBadgeUpdate = new ResumeCallback(this, badge, false, 1);
            // postDelayed takes milliseconds, so the callback runs 600 ms later on the main
            // looper.
            mainHandler.postDelayed(pendingBadgeUpdate, 600);
        }
    }

    /**
     * Applies the launch choice of earthquake sub-tab and bottom tab. The sub-tab comes from the
     * eqSub launch value, else, with useDefaultTab set, from the manifest; the bottom tab comes
     * from tabKey, else the numeric tab value, is combined with the manifest's defaultTab by
     * LandingTabPolicy and is clamped to the pages that exist.
     */
    public final void applyStartupTab() {
        String eqSub = this.activity.getLaunchString("eqSub", null);
        if (eqSub == null || eqSub.isEmpty()) {
            if (this.useDefaultTab) {
                try {
                    MenuManifest manifest = MenuManifestLoader.getInstance(this.activity).manifest;
                    eqSub = manifest != null && manifest.meta != null ? manifest.meta.defaultTabSub : null;
                } catch (Exception e) {
                    // A manifest that cannot be read is treated as giving no sub-tab.
                    eqSub = null;
                }
            }
        }
        if (eqSub != null && !eqSub.isEmpty()) {
            // Only "eew", in any letter case, selects index 1; any other non-empty value selects
            // 0, so "EEW" gives 1 and "x" gives 0.
            EarthquakeTabView.pendingTabIndex = "eew".equalsIgnoreCase(eqSub) ? 1 : 0;
            // The index is stored in the static field first, and a live view still held by the
            // weak reference is asked to restore it now.
            Reference reference = EarthquakeTabView.instanceRef;
            EarthquakeTabView earthquakeTabView = reference != null ? (EarthquakeTabView) reference.get() : null;
            if (earthquakeTabView != null) {
                earthquakeTabView.restorePendingTab();
            }
        }
        int i = -1;
        String tabKey = this.activity.getLaunchString("tabKey", null);
        // A non-blank tabKey is used only when the adapter exists; otherwise the numeric tab value
        // applies, and i stays -1 when that value is absent.
        if (tabKey == null || tabKey.trim().isEmpty() || this.activity.tabPageAdapter == null) {
            String tabParam = this.activity.getLaunchString("tab", null);
            if (tabParam != null) {
                try {
                    // Integer.valueOf("2") gives 2; a non-numeric value such as "abc" throws
                    // NumberFormatException, caught below, leaving -1.
                    i = Integer.valueOf(tabParam).intValue();
                } catch (Error | Exception e2) {
                    i = -1;
                }
            }
        } else {
            i = this.activity.tabPageAdapter.indexOfKey(tabKey.trim());
            // An unknown key maps to the first tab, so the policy receives an explicit 0 rather
            // than -1.
            if (i < 0) i = 0;
        }

        // Stays -1 when the manifest has no defaultTab, the key is blank, the adapter is missing
        // or reading fails.
        int defaultTabPosition = -1;
        try {
            MenuManifest manifest = MenuManifestLoader.getInstance(this.activity).manifest;
            String str = manifest != null && manifest.meta != null ? manifest.meta.defaultTab : null;
            if (str != null && !str.trim().isEmpty() && this.activity.tabPageAdapter != null) {
                defaultTabPosition = this.activity.tabPageAdapter.indexOfKey(str.trim());
            }
        } catch (Exception e3) {
        }
        int startupPosition = LandingTabPolicy.resolveStartupPosition(i, this.useDefaultTab, defaultTabPosition);
        int tabCount = this.activity.tabPageAdapter != null ? this.activity.tabPageAdapter.pages.size() : 0;
        // Clamping example: with 4 pages, 4 and -1 both become 0; with no adapter tabCount is 0,
        // so every result becomes 0.
        if (startupPosition < 0 || startupPosition >= tabCount) startupPosition = 0;

        // Position 0 leaves the pager untouched; any other position jumps there without smooth
        // scrolling and then tells the adapter about the selection.
        if (startupPosition != 0) {
            com.drameto.TaiwanWeatherInformation.MainActivity mainActivity = this.activity;
            if (mainActivity.viewPager != null) {
                mainActivity.viewPager.setCurrentItem(startupPosition, false);
                if (this.activity.tabPageAdapter != null) {
                    this.activity.tabPageAdapter.selectPosition(startupPosition);
                }
            }
        }
    }

    /**
     * Creates the pager adapter from the menu manifest's tabs and links the bottom tab bar,
     * settings button, home-tab controller and drawer navigation to it, then registers a listener
     * with the manifest loader. Returns early, doing nothing else, when the layout has no view
     * pager.
     */
    public final void setupViewPager() {
        com.drameto.TaiwanWeatherInformation.MainActivity activity2 = this.activity;
        activity2.viewPager = (ViewPager2) activity2.findViewById(ViewIds.viewPager2);
        if (activity2.viewPager == null) return;
        // This first limit holds only until the page count is known and the later
        // setOffscreenPageLimit call replaces it.
        activity2.viewPager.setOffscreenPageLimit(10);
        activity2.tabPageAdapter = new TabPageAdapter(activity2);
        activity2.viewPager.setAdapter(activity2.tabPageAdapter);
        TabPageAdapter tabPageAdapter = activity2.tabPageAdapter;
        // The adapter's view model, background controller and activity are assigned before its
        // tabs are set and its pages built.
        tabPageAdapter.mainViewModel = activity2.mainViewModel;

        tabPageAdapter.backgroundImageController = activity2.backgroundImageController;
        tabPageAdapter.activity = activity2;
        // Requires the loader to already hold a manifest, since its tabs are read with no null
        // check.
        List<MenuTab> tabs = MenuManifestLoader.getInstance(activity).manifest.tabs;
        activity2.tabPageAdapter.setTabs(tabs);
        activity2.tabPageAdapter.buildPages();
        // ViewPager2 rejects a limit below 1 other than its default of -1, so an empty page list
        // still yields 1; with 5 pages the limit is 5 and all pages stay alive offscreen.
        activity2.viewPager.setOffscreenPageLimit(Math.max(1, activity2.tabPageAdapter.pages.size()));
        activity2.tabPageAdapter.preloadPages();
        activity2.tabLayout = (TabLayout) activity2.findViewById(ViewIds.bottom_tab_bar);
        if (activity2.tabLayout != null) {
            ViewPager2 viewPager2 = activity2.viewPager;
            TaskDispatcher dispatcher = new TaskDispatcher(0, this);
            // The dispatcher is the strategy the mediator asks to configure each tab, and attach
            // keeps the tab bar in step with the pager's pages.
            new TabLayoutMediator(activity2.tabLayout, viewPager2, dispatcher).attach();
            EewCountdown.activeLive.observe(activity2, new ActivityObserver(this, 1));
            TabLayout tabLayout = activity2.tabLayout;
            TimeSeriesChart timeSeriesChart = new TimeSeriesChart(0, this);
            // TabLayout skips a listener it already holds, so a second setup does not add the
            // same listener twice.
            tabLayout.addOnTabSelectedListener(timeSeriesChart);
            View findViewById = activity2.findViewById(ViewIds.bottom_tab_settings);
            if (findViewById != null) {
                findViewById.setOnClickListener(new SettingsClickListener(this, 1));
                View findViewById2 = activity2.findViewById(ViewIds.bottom_tab_settings_wrap);
                if (findViewById2 == null) findViewById2 = findViewById;
                View finalView = findViewById2;
                // The scroll listener targets the wrapper view when the layout has one, otherwise
                // the settings button itself.
                activity2.tabLayout.setOnScrollChangeListener(new ScrollShadowListener(finalView, 0));
            }
        }
        final PageSelectionListener globalEventListener = activity2.homeTabController;
        if (globalEventListener != null) {
            ViewPager2 viewPager22 = activity2.viewPager;
            TabLayout tabLayout2 = activity2.tabLayout;
            TabPageAdapter tabPageAdapter2 = activity2.tabPageAdapter;
            com.drameto.TaiwanWeatherInformation.MainActivity pageScrimToDim = globalEventListener.host;
            // The controller receives the pager, tab bar and adapter created above before its
            // callbacks are registered.
            globalEventListener.viewPager = viewPager22;
            globalEventListener.tabLayout = tabLayout2;
            globalEventListener.adapter = tabPageAdapter2;
            if (viewPager22 != null) {
                viewPager22.registerOnPageChangeCallback(new PageChangeCallback(0, globalEventListener));
                // The registered callback reacts only to later changes, so the scrim, page style,
                // tab state and bound page for the current item are applied here directly.
                int currentItem = globalEventListener.viewPager.getCurrentItem();
                View findViewById3 = pageScrimToDim.findViewById(ViewIds.page_scrim);
                if (findViewById3 != null) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the scrim is hidden on page 0 and
                    // shown on any other page.
                    findViewById3.setVisibility(currentItem == 0 ? 8 : 0);
                }
                globalEventListener.applyPageStyle(globalEventListener.viewPager.getCurrentItem());
                globalEventListener.updateTabState(globalEventListener.viewPager.getCurrentItem());
                TabPageAdapter currentAdapter = globalEventListener.adapter;
                if (currentAdapter != null) {
                    globalEventListener.bindPage(currentAdapter.getPageAt(globalEventListener.viewPager.getCurrentItem()));
                }
            }
            AppBarLayout appBarLayout = (AppBarLayout) pageScrimToDim.findViewById(ViewIds.appbar_layout);
            if (appBarLayout != null) {
                // The app bar is synced once now and again on every layout change.
                globalEventListener.syncAppBar();
                appBarLayout.addOnLayoutChangeListener(new LayoutChangeListener(0, globalEventListener));
            }
        }
        ActivityHolder shelterAdapter = activity2.activityHolder;
        if (shelterAdapter != null) {
            com.drameto.TaiwanWeatherInformation.MainActivity activityHost = (com.drameto.TaiwanWeatherInformation.MainActivity) shelterAdapter.activity;
            // Drawer navigation is wired only when the location manager, pager, drawer and both
            // favorite-location views all exist; otherwise navigationHelper is left unchanged.
            if (activityHost.locationManager != null && activityHost.viewPager != null && activityHost.drawerLayout != null && activityHost.favoriteLocationView != null && activityHost.favoriteLocationPanel != null) {
                activityHost.drawerLayout.addDrawerListener(new DrawerStateListener(1, shelterAdapter));
                FavoriteLocationManager adLoaderCore = activityHost.locationManager;
                ViewPager2 viewPager23 = activityHost.viewPager;
                DrawerLayout drawerLayout = activityHost.drawerLayout;
                MyFavoriteLocationView myFavoriteLocationView = activityHost.favoriteLocationView;
                MyFavoriteLocationView myFavoriteLocationView2 = activityHost.favoriteLocationPanel;
                ListHolder activityRef2 = activityHost.viewModelHolder;
                CacheStore cacheStore = new CacheStore(7, shelterAdapter);
                MainPresenter configHolder2 = activityHost.mainPresenter;
                ForecastManager forecastManager = new ForecastManager();
                // The navigation role of ForecastManager keeps its parts in the shared slots that
                // refreshLocation and refreshCurrent read.
                forecastManager.repository = activityHost;
                forecastManager.store = adLoaderCore;
                forecastManager.nowHolders = viewPager23;
                forecastManager.hourlyHolders = drawerLayout;
                forecastManager.weeklyHolders = myFavoriteLocationView;
                forecastManager.loadingFlags = myFavoriteLocationView2;
                forecastManager.pendingCallbacks = activityRef2;
                forecastManager.lastFetchTimes = cacheStore;
                forecastManager.fetchingKeys = configHolder2;
                forecastManager.responseCache = activityHost.locationPermission;
                activityHost.navigationHelper = forecastManager;
            }
        }

        try {
            com.drameto.TaiwanWeatherInformation.MainActivity mainActivity = this.activity;
            if (mainActivity.viewPager != null && mainActivity.drawerLayout != null) {
                AdBannerView2 adBannerView2 = (AdBannerView2) mainActivity.findViewById(ViewIds.ad_banner);
            }
        } catch (Exception e4) {
        } catch (Error e5) {
            throw e5;
        }
        MenuManifestLoader menuManifestLoader = MenuManifestLoader.getInstance(activity2);
        ResumeListener entryId = new ResumeListener(0, this);
        // The listener is kept so it can be removed later; addIfAbsent skips it only when an equal
        // entry is already registered.
        this.tabChangeListener = entryId;
        menuManifestLoader.listeners.addIfAbsent(entryId);
    }
}
