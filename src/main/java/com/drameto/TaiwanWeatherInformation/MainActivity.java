/*
 * MainActivity is the main tabbed screen: a pager of tabs, a favourite-locations drawer, a home
 * view and a parallax background. onCreate hands most of the wiring to a RefreshTask coordinator,
 * starts a low-priority loader thread, and records launch and upgrade statistics. onStart and
 * onStop add and remove the activity in the process-wide ActivityRegistry list; selectTown walks
 * that list to notify every started activity and set its title. Each onResume works out the
 * current town from recent location fixes or the saved town and passes it to selectTown. onDestroy
 * releases what the coordinator built. Back presses close the drawer first, then collapse the
 * bottom sheet, then return to the first tab, and only then move the task to the background.
 */
package com.drameto.TaiwanWeatherInformation;

import BriveVo.ActivityHolder;
import BriveVo.ActivityRegistry;
import BriveVo.Analytics;
import BriveVo.AppInfo;
import BriveVo.AppStats;
import BriveVo.AdBackgroundHelper;
import BriveVo.AppUtils;
import BriveVo.BaseTabActivity;
import BriveVo.CacheCleanupTask2;
import BriveVo.LocationData;
import BriveVo.TaggedHelper;
import BriveVo.CitySelectionManager;
import BriveVo.ContextTask;
import BriveVo.DeferredStartupTask;
import BriveVo.DrawerListenerAdapter;
import BriveVo.EarthquakeTabView;
import BriveVo.FavoriteListBinder;
import BriveVo.ForecastManager;
import BriveVo.FavoriteLocationManager;
import BriveVo.FavoriteLocationPresenter;
import BriveVo.ForegroundTracker;
import BriveVo.MainActivityTask2;
import BriveVo.ActivityRef;
import BriveVo.AppExecutors;
import BriveVo.AppUtil;
import BriveVo.HomeEventBridge;
import BriveVo.PageSelectionListener;
import BriveVo.IconCache;
import BriveVo.LayoutIds;
import BriveVo.ListHolder;
import BriveVo.MenuManifestLoader;
import BriveVo.LoaderCallback;
import BriveVo.LocationEventHandler;
import BriveVo.FavoriteController;
import BriveVo.LocationPickerHost;
import BriveVo.TownLocationStore;
import BriveVo.TownPreferences;
import BriveVo.MainPresenter;
import BriveVo.MainViewModel;
import BriveVo.MessageReceiptRound;
import BriveVo.MiscUtils;
import BriveVo.SettingsStore;
import BriveVo.DrawableResolver;
import BriveVo.PushRegistration;
import BriveVo.EventLogger;
import BriveVo.ReferenceMatcher;
import BriveVo.InstallReferrerFetcher;
import BriveVo.DataLoader;
import BriveVo.RefreshTask;
import BriveVo.ReloadButtonController;
import BriveVo.ReloadController;
import BriveVo.NearestWeatherTask;
import BriveVo.ResumeEvent;
import BriveVo.SessionCallback;
import BriveVo.SessionManager;
import BriveVo.PermissionBannerView;
import BriveVo.SessionState;
import BriveVo.StartupCallback;
import BriveVo.ResumeListener;
import BriveVo.ActivityObserver;
import BriveVo.StartupPhase;
import BriveVo.TabPageAdapter;
import BriveVo.PageController;
import BriveVo.HomeLocationFragment;
import BriveVo.TownSelectTask;
import BriveVo.ThemeStyleIds;
import BriveVo.TownEventReceiver;
import BriveVo.TownInfoRepository;
import BriveVo.TownSelectionHost;
import BriveVo.TownSyncManager;
import BriveVo.UpdateTarget;
import BriveVo.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseTabActivity implements TownEventReceiver, LocationPickerHost, TownSelectionHost {

    /**
     * Same value that getDefaultTabIndex returns; back handling and the tabKey fallback both use
     * index 0.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * onCreate points this field and favoriteLocationView at the same drawer view;
     * notifyTownChanged and the presenter wiring read this one.
     */
    public MyFavoriteLocationView favoriteLocationPanel;
    public View appBarLayout;
    public MotionParallaxBackgroundView parallaxBackgroundView;
    /**
     * Filled in onCreate with a ListHolder that starts with an empty ArrayList.
     */
    public ListHolder viewModelHolder;
    /**
     * Taken from the application's backgroundHelper, so it outlives this activity; onCreate sets
     * its backgroundView to this activity's parallax view.
     */
    public AdBackgroundHelper backgroundImageController;
    public MainViewModel mainViewModel;
    /**
     * Holds the process-wide FavoriteLocationManager.instance; onCreate replaces that instance
     * when it is bound to another activity, and onDestroy sets this field to null.
     */
    public FavoriteLocationManager locationManager;
    /**
     * Built only when both the favourites panel and locationManager exist; callers check its
     * loading flag before they start a GPS refresh.
     */
    public ReloadButtonController gpsDetectionController;
    /** Asks for the location permission and answers the navigation helper's location refreshes. */
    public ReloadController locationPermission;
    public FavoriteLocationPresenter favoriteLocationPresenter;
    public MainPresenter mainPresenter;
    public ActivityHolder activityHolder;
    /**
     * Its result goes to NearestWeatherTask.onPermissionResult, as registered in onCreate.
     */
    public ActivityResultLauncher<String> townLoader;
    /** Whether the notification rationale was due when the permission request went out. */
    public boolean locationPickerPending;
    public boolean layoutReady;
    /**
     * Holds the session state and the permission bottom sheet; back handling and onResume read it.
     */
    public ActivityRef homeController;
    /**
     * onDestroy sets this to null, so a later onResume skips refreshCurrentPage.
     */
    public RefreshTask startupCoordinator;
    /**
     * Keeps the application context used for launch statistics and for the town sync that runs on
     * each resume.
     */
    public UpdateTarget updateTarget;
    /**
     * False until the first onResume finishes. After that, every resume refreshes the home tab
     * unless the location picker is showing.
     */
    public boolean hasResumed;
    public PageSelectionListener homeTabController;
    public ViewPager2 viewPager;
    public TabPageAdapter tabPageAdapter;
    public TabLayout tabLayout;
    /**
     * Both sendSystemEventToHome and onResume check this for null before they use it.
     */
    public HomeView homeView;
    public DrawerLayout drawerLayout;
    public MyFavoriteLocationView favoriteLocationView;
    /** Town navigation of the pager and drawer, wired by RefreshTask.setupViewPager. */
    public ForecastManager navigationHelper;
    public boolean isIntentHandled = false;
    /**
     * The registry's target is this activity. sendSystemEventToHome and notifyTownChanged cast
     * that target back to MainActivity.
     */
    public final ActivityRegistry activityRegistry = new ActivityRegistry(3, this);
    /**
     * -1 until the first onResume. onResume then sets it to 2 and recreates the activity if it
     * finds any other value.
     */
    public int lastResumeState = -1;
    public boolean focusReceived = false;

    /**
     * Analytics name for the home page. It matches the "home" key that notifyTownChanged uses to
     * find the home tab.
     */
    @Override
    public final String getHomeScreenName() {
        return "home";
    }

    /**
     * Resolves the name in this order: "location_favorite" while the favourites drawer is open,
     * then the name the tab adapter gives for the pager's current item, then the base class name.
     * For example, with the drawer closed and the pager on item 2, the result is
     * adapter.getScreenName(2), or super's name if that is null.
     */
    @Override
    public final String getCurrentScreenName() {
        PageSelectionListener helper;
        try {
            // Report the favorite panel while it is open
            if (drawerLayout != null) {
                MyFavoriteLocationView favoriteView = this.favoriteLocationView;
                if (favoriteView != null && drawerLayout.isDrawerOpen(favoriteView)) {
                    return "location_favorite";
                }
            }
            helper = this.homeTabController;
        } catch (Exception | Error e) {
            return super.getCurrentScreenName();
        }
        String screenName = null;
        if (helper != null) {
            try {
                // This uses the pager and adapter held by homeTabController, not the activity's
                // own fields. A failure here leaves screenName null, so the base name is returned.
                ViewPager2 pager = helper.viewPager;
                if (pager != null) {
                    TabPageAdapter adapter = helper.adapter;
                    if (adapter != null) {
                        screenName = adapter.getScreenName(pager.getCurrentItem());
                    }
                }
            } catch (Exception | Error e) {
            }
        }
        if (screenName != null) {
            return screenName;
        }
        return super.getCurrentScreenName();
    }

    /**
     * Page 0 is where back presses return and where an unknown tabKey in onNewIntent lands.
     */
    @Override
    public final int getDefaultTabIndex() {
        return 0;
    }

    @Override
    public final int getAppBarLayoutId() {
        return ViewIds.appbar_layout;
    }

    /**
     * Uses only the top inset. For example, a 72 px status bar gives the drawer panel a 72 px top
     * margin, while the ad banner and tab bar get zero padding on every side.
     */
    @Override
    public final void applyWindowInsets(Insets insets) {
        int topInset = insets.top;
        View favoriteView = this.favoriteLocationView;
        if (favoriteView != null) {
            // The cast needs the panel's layout params to support margins. setLayoutParams
            // re-applies the changed params so the new margin takes effect.
            ViewGroup.MarginLayoutParams drawerParams = (ViewGroup.MarginLayoutParams) favoriteView.getLayoutParams();
            drawerParams.topMargin = topInset;
            this.favoriteLocationView.setLayoutParams(drawerParams);
        }
        View adBanner = findViewById(ViewIds.ad_banner);
        if (adBanner != null) {
            adBanner.setPadding(0, 0, 0, 0);
        }
        View tabs = this.tabLayout;
        if (tabs != null) {
            tabs.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Each step that acts returns at once, so one back press does only one of: close drawer,
     * collapse sheet, return to page 0, or background the task.
     */
    @Override
    public final void handleBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(favoriteLocationView)) {
            drawerLayout.closeDrawer(favoriteLocationView);
            return;
        }
        // Collapse the expanded bottom sheet first
        ActivityRef controller = homeController;
        if (controller != null) {
            PermissionBannerView sheet = (PermissionBannerView) controller.banner;
            if (sheet != null) {
                View container = sheet.root;
                if (container != null && container.getVisibility() == View.VISIBLE) {
                    BottomSheetBehavior behavior = sheet.sheetBehavior;
                    // 3 is BottomSheetBehavior.STATE_EXPANDED. Setting 4, STATE_COLLAPSED, uses up
                    // this back press. A sheet that is visible but already collapsed falls through
                    // to the pager step.
                    if (behavior != null && behavior.getState() == 3) {
                        PermissionBannerView currentSheet = (PermissionBannerView) homeController.banner;
                        if (currentSheet.root.getVisibility() == View.VISIBLE) {
                            currentSheet.sheetBehavior.setState(4);
                        }
                        return;
                    }
                }
            }
        }
        // A non-default page goes back to the default page
        ViewPager2 pager = this.viewPager;
        // Animated scroll back to the default page. On page 0 the press falls through to moving
        // the task.
        if (pager != null && pager.getCurrentItem() != getDefaultTabIndex()) {
            this.viewPager.setCurrentItem(getDefaultTabIndex(), true);
            return;
        }
        // The task goes to the background instead of finishing, so the activity and its state stay
        // alive.
        if (isTaskRootActivity()) {
            moveTaskToBack(true);
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Does nothing until onCreate has created homeTabController.
     */
    @Override
    public final void reloadHomeContent() {
        PageSelectionListener helper = this.homeTabController;
        if (helper != null) {
            helper.refresh();
        }
    }

    /**
     * Reaches the home view through the registry target, which is this activity. Nothing is sent
     * while homeView or its bridge is null, and any failure is ignored.
     */
    public final void sendSystemEventToHome() {
        ActivityRegistry registry = activityRegistry;
        try {
            HomeView home = ((MainActivity) registry.target).homeView;
            if (home != null) {
                HomeEventBridge bridge = home.eventBridge;
                if (bridge != null) {
                    bridge.channel.send("SYSTEM_EVENT");
                }
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * selectTown calls this on every started activity. A town id that the repository does not know
     * changes nothing.
     */
    public final void notifyTownChanged(String newTownId) {
        ActivityRegistry registry = activityRegistry;
        try {
            TownInfo info = TownInfoRepository.getInstance((MainActivity) registry.target).getTownInfo(newTownId);
            if (info != null) {
                // The favourites panel highlights the new town and the home pager goes to its page,
                // which reloads for it.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity activity = (MainActivity) registry.target;
                        if (activity.favoriteLocationPanel != null) {
                            activity.favoriteLocationPanel.showLocation(info.townId, true);
                        }
                        TabPageAdapter tabs = activity.tabPageAdapter;
                        // The home page is found by its key, not by its position. If there is no
                        // adapter yet, or the page is not a HomeLocationFragment, no town task
                        // runs.
                        PageController home = tabs != null ? tabs.getPageAt(tabs.indexOfKey("home")) : null;
                        if (home != null && home.pageView instanceof HomeLocationFragment) {
                            // Called through run() directly, so the task runs synchronously inside
                            // this posted runnable.
                            new TownSelectTask((HomeLocationFragment) home.pageView, info.townId, 0).run();
                        }
                    }
                });
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * Makes the town current for the whole process. It stores the town in the shared
     * CitySelectionManager, notifies every started activity, saves the town, and sets each
     * activity's title to "city town". A null or empty id returns without doing anything.
     */
    public final void selectTown(String townId, boolean moveToTop) {
        CitySelectionManager current = CitySelectionManager.instance;
        int index = 0;
        // The second check under the class lock makes sure only one manager is created when
        // threads race. Its source is the application context, not this activity.
        if (current == null) {
            synchronized (CitySelectionManager.class) {
                if (CitySelectionManager.instance == null) {
                    CitySelectionManager created = new CitySelectionManager(0, false);
                    created.source = getApplicationContext();
                    CitySelectionManager.instance = created;
                }
            }
        }
        CitySelectionManager manager = CitySelectionManager.instance;
        System.currentTimeMillis();
        if (townId != null && !townId.isEmpty()) {
            System.currentTimeMillis();
            // Skip a repeated selection of the current town unless forced
            if (!moveToTop) {
                TownInfo selected = (TownInfo) manager.value;
                if (selected != null) {
                    String selectedId = selected.townId;
                    if (selectedId != null && selectedId.equals(townId)) {
                        return;
                    }
                }
            }
            if (moveToTop) {
                TownInfo selected = (TownInfo) manager.value;
                if (selected != null) {
                    String selectedId = selected.townId;
                    if (selectedId != null) {
                        selectedId.equals(townId);
                    }
                }
            }
            System.currentTimeMillis();
            System.currentTimeMillis();
            System.currentTimeMillis();
            // Only a town the repository knows moves forward; an unknown id leaves the current
            // selection unchanged.
            TownInfo info = TownInfoRepository.getInstance((Context) manager.source).getTownInfo(townId);
            if (info != null) {
                System.currentTimeMillis();
                System.currentTimeMillis();
                System.currentTimeMillis();
                // Stored before the broadcast, so the repeat check above matches this town on the
                // next call even if a receiver fails.
                manager.value = info;
                System.currentTimeMillis();
                System.currentTimeMillis();
                System.currentTimeMillis();
                if (info.townId != null) {
                    // This is the process-wide registry, not the per-activity field. Its target is
                    // the list of weak references that onStart adds and onStop removes. Holding
                    // its lock keeps those calls from changing the list during the loop.
                    ActivityRegistry registry = ActivityRegistry.getInstance();
                    String changedTownId = info.townId;
                    synchronized (registry) {
                        registry.pruneReferences();
                        ArrayList receivers = (ArrayList) registry.target;
                        int size = receivers.size();
                        int position = 0;
                        while (position < size) {
                            Object reference = receivers.get(position);
                            position++;
                            // A cleared reference gives null and is skipped. An exception from one
                            // receiver is caught so the others are still notified.
                            TownEventReceiver receiver = (TownEventReceiver) ((WeakReference) reference).get();
                            if (receiver != null) {
                                try {
                                    ((MainActivity) receiver).notifyTownChanged(changedTownId);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                System.currentTimeMillis();
                // Saves with the current auto-mode flag, so choosing a town does not change the
                // mode.
                TownPreferences townStore = TownPreferences.getInstance((Context) manager.source);
                townStore.saveTown(info, townStore.queryAutoMode());
                System.currentTimeMillis();
                System.currentTimeMillis();
                System.currentTimeMillis();
                String infoTownId = info.townId;
                if (infoTownId != null && !infoTownId.isEmpty()) {
                    TownInfo titleInfo = TownInfoRepository.getInstance((Context) manager.source).getTownInfo(infoTownId);
                    if (titleInfo != null) {
                        // For a town whose cityName is "X" and townName is "Y", the title becomes
                        // "X Y".
                        String title = titleInfo.cityName + " " + titleInfo.townName;
                        ActivityRegistry registry = ActivityRegistry.getInstance();
                        synchronized (registry) {
                            registry.pruneReferences();
                            ArrayList receivers = (ArrayList) registry.target;
                            int size = receivers.size();
                            // index starts at 0 at the top of the method and is used only by this
                            // loop.
                            while (index < size) {
                                Object reference = receivers.get(index);
                                index++;
                                TownEventReceiver receiver = (TownEventReceiver) ((WeakReference) reference).get();
                                if (receiver != null) {
                                    ActivityRegistry receiverRegistry;
                                    try {
                                        // Each receiver sets the title through its own registry
                                        // target, which is the receiver itself. A failure skips
                                        // only that receiver.
                                        receiverRegistry = ((MainActivity) receiver).activityRegistry;
                                    } catch (Exception e) {
                                        continue;
                                    }
                                    try {
                                        ((MainActivity) receiverRegistry.target).setTitle(title);
                                    } catch (Exception | Error e) {
                                    }
                                }
                            }
                        }
                    }
                }
                System.currentTimeMillis();
                System.currentTimeMillis();
                System.currentTimeMillis();
            }
        }
    }

    /**
     * Does nothing before onCreate sets activityHolder. The dialog tag also lets onResume skip its
     * home refresh while the picker is open.
     */
    public final void showLocationPicker(String source) {
        ActivityHolder holder = this.activityHolder;
        if (holder != null) {
            AppCompatActivity host = (MainActivity) holder.activity;
            try {
                // A new picker is shown only when none is attached under this tag, so repeated
                // taps do not stack dialogs. The analytics event below is logged either way.
                if (host.getSupportFragmentManager().findFragmentByTag("LocationPickerFragment") == null) {
                    new FavoriteController().show(host.getSupportFragmentManager(), "LocationPickerFragment");
                }
            } catch (Exception e) {
            }

            Bundle eventParams = Analytics.buildBundle("target", "location_picker_open", "screen", "home");
            // The caller's source string is passed through Analytics.truncateValue before it is
            // attached to the "button_press" event.
            eventParams.putString("source", Analytics.truncateValue(source));
            Analytics.logEvent("button_press", eventParams);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so that the window and inflated views use
        // it.
        setTheme(ThemeStyleIds.AppTheme);
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_main);

        restartPending = false;

        mainPresenter = new MainPresenter(this);

        // Helpers created below reach the activity through this holder instead of keeping their
        // own reference.
        ActivityHolder applicationContextAdapter = new ActivityHolder();
        applicationContextAdapter.activity = this;
        activityHolder = applicationContextAdapter;

        homeController = new ActivityRef(this);

        // Launcher of the runtime permission request (POST_NOTIFICATIONS from the primer).
        NearestWeatherTask permissionResult = new NearestWeatherTask(6, this);
        townLoader = registerForActivityResult(new ActivityResultContracts.RequestPermission(), permissionResult::onPermissionResult);
        // Registered here, before the screen starts, as every result launcher must be.
        locationPermission = new ReloadController(this);

        // Detect an app upgrade by comparing with the last stored version code
        boolean isUpdate;
        // For example, on a fresh install the stored version is 0 and the current code is higher,
        // so isUpdate is true and the cleanup runs as well. On a normal relaunch both values are
        // equal.
        if (SettingsStore.getInstanceIfInitialized("local_app_setting").getInt("APP_LAST_VERSION", 0) < AppInfo.getVersionCode(this)) {
            isUpdate = true;
        } else {
            isUpdate = false;
        }
        if (isUpdate) {
            Context appContext = getApplicationContext();
            // The cleanup runs on AppExecutors with the application context, so it does not hold
            // this activity.
            AppExecutors.execute(new CacheCleanupTask2(appContext, null, 1));
        }

        int versionCode = AppInfo.getVersionCode(this);
        // Written after the comparison, so the next launch with the same version sees no update.
        SettingsStore.getInstanceIfInitialized("local_app_setting").putInt(versionCode, "APP_LAST_VERSION");

        UpdateTarget launchTracker = new UpdateTarget();
        launchTracker.context = getApplicationContext();
        updateTarget = launchTracker;
        Context context = launchTracker.context;
        if (context != null) {
            // Record open time and launch count
            try {
                // On the first launch: no previous time is written, the count becomes 0+1=1, and
                // the first-launch time is set. On the second launch: previous time = the first
                // launch's time, and the count becomes 2.
                long currentTimeMillis = System.currentTimeMillis();
                AppStats.getInstance(context);
                long lastOpenTime = AppStats.getLong("app_last_open_time");
                if (lastOpenTime > 0L) {
                    AppStats.putLong("app_previous_open_time", lastOpenTime);
                }
                AppStats.putLong("app_last_open_time", currentTimeMillis);
                int launchCount = AppStats.getInt("app_launch_count", 0) + 1;
                AppStats.putInt(launchCount, "app_launch_count");
                if (AppStats.getLong("app_first_launch_time") == 0L) {
                    AppStats.putLong("app_first_launch_time", currentTimeMillis);
                }
                String.format("recordAppOpen: \u958b\u555f\u6b21\u6578=%d, \u4e0a\u6b21\u958b\u555f=%d",
                        Integer.valueOf(launchCount), Long.valueOf(currentTimeMillis));
            } catch (Exception e) {
            }
        }
        // All four steps share one catch, so a failure in init or the token request skips push
        // registration, the referrer query and the town sync.
        try {
            launchTracker.init();
            // The token arrives asynchronously. NearestWeatherTask receives it together with the
            // isUpdate flag.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new NearestWeatherTask(launchTracker, isUpdate)::onTaskComplete);
            PushRegistration.register(context, null);
            try {
                // A null context throws into the inner catch. That skips only the referrer query,
                // and the town sync still runs.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                InstallReferrerFetcher referrerClient = new InstallReferrerFetcher(context);
                referrerClient.queryReferrer(new DataLoader(7, referrerClient));
            } catch (Exception e) {
            }
            TownSyncManager.getInstance(launchTracker.context).sync();
        } catch (Exception e) {
        }

        (startupCoordinator = new RefreshTask(this)).firstCreate = savedInstanceState == null;
        // firstCreate is true only when there is no saved state, that is, not when the activity is
        // rebuilt after a configuration change or a restored process. The session observer below
        // is tied to this activity's lifecycle.
        ActivityRef controller = homeController;
        controller.sessionState = new SessionState();
        ((MutableLiveData) SessionManager.getInstance().observable).observe((MainActivity) controller.activity, new SessionCallback(9, controller));

        RefreshTask coordinator = startupCoordinator;
        // coordinator.activity is this activity, so the steps below fill in this activity's own
        // fields.
        MainActivity host = coordinator.activity;
        coordinator.contextHolder = host.activityHolder;
        ListHolder listHolder = new ListHolder(11, false);
        listHolder.items = new ArrayList<>();
        host.viewModelHolder = listHolder;
        // The cast requires the application to be MyApplication.
        host.backgroundImageController = ((MyApplication) host.getApplication()).backgroundHelper;
        // A separate, non-singleton CitySelectionManager that carries an IconCache; onDestroy
        // clears that cache.
        CitySelectionManager iconLoader = new CitySelectionManager(1, false);
        iconLoader.source = new LoaderCallback(host, 10, iconLoader);
        iconLoader.value = new IconCache(2);
        coordinator.selection = iconLoader;
        host.homeTabController = new PageSelectionListener(host);

        FavoriteLocationManager sharedLocationManager;
        synchronized (FavoriteLocationManager.class) {
            FavoriteLocationManager existing = FavoriteLocationManager.instance;
            // Reuse the shared manager only when it is bound to this activity
            Reference boundActivity = existing != null ? (WeakReference) existing.activityRef : null;
            // For example, after a recreation the instance is still bound to the old, destroyed
            // activity, so a new one is created for host. If it is already bound to host, it is
            // reused.
            if (boundActivity == null || (AppCompatActivity) boundActivity.get() != host) {
                FavoriteLocationManager.instance = new FavoriteLocationManager(host, 0);
            }
            sharedLocationManager = FavoriteLocationManager.instance;
        }
        host.locationManager = sharedLocationManager;

        host.appBarLayout = host.findViewById(ViewIds.appbar_layout);
        host.drawerLayout = (DrawerLayout) host.findViewById(ViewIds.drawer_layout);
        MyFavoriteLocationView favoritePanel = (MyFavoriteLocationView) host.findViewById(ViewIds.my_favorite_location_view);
        host.favoriteLocationPanel = favoritePanel;
        host.favoriteLocationView = favoritePanel;

        // The drawer listener can only be attached once both the drawer and the favourites panel
        // have been found.
        PageSelectionListener tabController = host.homeTabController;
        if (tabController != null) {
            DrawerLayout drawer = host.drawerLayout;
            tabController.drawer = drawer;
            tabController.favoriteView = favoritePanel;
            if (drawer != null) {
                drawer.addDrawerListener(new DrawerListenerAdapter(0, tabController));
            }
        }

        // The GPS controller is created before the presenter because the presenter takes it. If
        // locationManager is null, the presenter gets a null controller or is not created at all.
        if (host.favoriteLocationPanel != null) {
            ActivityHolder holder = host.activityHolder;
            if (holder != null) {
                MainActivity activity = (MainActivity) holder.activity;
                MyFavoriteLocationView panel = activity.favoriteLocationPanel;
                if (panel != null) {
                    FavoriteLocationManager gpsLocationManager = activity.locationManager;
                    if (gpsLocationManager != null) {
                        DataLoader gpsCallback = new DataLoader(9, holder);
                        activity.gpsDetectionController = new ReloadButtonController(activity, gpsLocationManager, panel, gpsCallback);
                        // The menu icon's GPS observer is started on the secondary executor under
                        // this label.
                        AppUtil.runOnSecondaryExecutor(new MainActivityTask2(activity, 4), "MainActivity.observeGpsDetectingForMenuIcon");
                    }
                    FavoriteLocationManager presenterLocationManager = activity.locationManager;
                    if (presenterLocationManager != null) {
                        MyFavoriteLocationView presenterPanel = activity.favoriteLocationPanel;
                        if (presenterPanel != null) {
                            PageSelectionListener homeTabControllerForPresenter = activity.homeTabController;
                            if (homeTabControllerForPresenter != null) {
                                ReloadButtonController gpsController = activity.gpsDetectionController;
                                activity.favoriteLocationPresenter = new FavoriteLocationPresenter(
                                        activity, presenterLocationManager, presenterPanel, homeTabControllerForPresenter, gpsController, 5);
                            }
                        }
                    }
                    activity.favoriteLocationPanel.setOnLocationEventListener(new LocationEventHandler(5, holder));
                    FavoriteLocationPresenter presenter = activity.favoriteLocationPresenter;
                    if (presenter != null) {
                        // Runs only once the presenter exists, so the panel starts with the stored
                        // auto mode.
                        presenter.updateAutoMode();
                    }
                }
            }
        }

        MotionParallaxBackgroundView parallaxView = host.parallaxBackgroundView = (MotionParallaxBackgroundView) host.findViewById(ViewIds.imageview_parallax);
        AdBackgroundHelper backgroundController = host.backgroundImageController;
        backgroundController.backgroundView = parallaxView;
        // This is the LiveData's current value. A null means no background data has arrived yet,
        // and the view is left as it is here.
        BackgroundImageData data = (BackgroundImageData) backgroundController.backgroundData.getValue();
        if (data != null) {
            MotionParallaxBackgroundView targetView = backgroundController.backgroundView;
            if (targetView != null) {
                // An image is loaded only when the flag and the item are both present; otherwise
                // any shown images are cleared.
                if (data.hasBackgroundImage() && data.getBackgroundImageItem() != null) {
                    AppUtils.loadBackgroundImage(backgroundController.context, targetView, data.getBackgroundImageItem());
                } else {
                    targetView.clearImages();
                }
            }
        }
        coordinator.refreshCurrentPage();

        // The ViewModel is fetched under the default key that androidx builds from the qualified
        // class name, so other default lookups get this same stored instance.
        ViewModelStore viewModelStore = host.getViewModelStore();
        ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
        CreationExtras extras = host.getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass<MainViewModel> modelClass = JvmClassMappingKt.getKotlinClass(MainViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, and the throw at the end handles
        // that. The returned ViewModel's events are then observed with this activity as the
        // lifecycle owner.
        if (qualifiedName != null) {
            (host.mainViewModel = (MainViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass)).events
                    .observe(host, new ActivityObserver(coordinator, 0));
            View backgroundView = host.parallaxBackgroundView;
            DeferredStartupTask deferredTasks = new DeferredStartupTask(0, coordinator);
            if (backgroundView != null) {
                // View.post runs the deferred tasks on the UI thread after the current work, once
                // the view is attached. Without a parallax view they are not scheduled.
                backgroundView.post(deferredTasks);
            }
            try {
                // A failure while switching to the MAIN startup phase does not stop creation.
                host.applyStartupPhase(StartupPhase.MAIN);
            } catch (Exception | Error e) {
            }
            RefreshTask loader = startupCoordinator;
            StartupCallback startupCallback = new StartupCallback(5, this);
            Runnable loadTask = startupCallback;
            // Load on a low-priority worker thread
            (loader.workerThread = new Thread(loadTask)).setPriority(1);
            // The thread is kept in workerThread so that onDestroy can interrupt it and wait for
            // it.
            loader.workerThread.start();
            return;
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        try {
            // The decor view is hidden before teardown; any failure only reads the message.
            if (getWindow() != null && getWindow().getDecorView() != null) {
                getWindow().getDecorView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Release the coordinator's references to this activity
        RefreshTask coordinator = startupCoordinator;
        if (coordinator != null) {
            // The coordinator is marked destroyed before its listener, thread, cache and presenter
            // are released.
            coordinator.destroyed = true;
            if (coordinator.tabChangeListener != null) {
                try {
                    MenuManifestLoader registry = MenuManifestLoader.getInstance(coordinator.activity);
                    ResumeListener listener = coordinator.tabChangeListener;
                    // Removes the tab listener from the MenuManifestLoader singleton so that the
                    // singleton stops holding it.
                    registry.listeners.remove(listener);
                } catch (Exception e) {
                }
                coordinator.tabChangeListener = null;
            }
            Thread thread = coordinator.workerThread;
            // The wait is capped at 1000 ms. If the worker ignores the interrupt, destroy still
            // goes on after a second, and an InterruptedException is ignored.
            if (thread != null && thread.isAlive()) {
                coordinator.workerThread.interrupt();
                try {
                    coordinator.workerThread.join(1000L);
                } catch (InterruptedException e) {
                }
            }
            coordinator.workerThread = null;
            CitySelectionManager selection = coordinator.selection;
            if (selection != null) {
                IconCache cache = (IconCache) selection.value;
                // The icon cache's map is emptied before the icon loader is dropped.
                if (cache != null) {
                    ((HashMap) cache.entries).clear();
                }
                coordinator.selection = null;
            }
            FavoriteLocationManager manager = coordinator.activity.locationManager;
            if (manager != null) {
                // The favourites list binder is cancelled and loses its callback, view, context
                // and adapter, so it stops pointing at this activity.
                FavoriteLocationPresenter presenter = (FavoriteLocationPresenter) manager.presenter;
                if (presenter != null) {
                    FavoriteListBinder binder = (FavoriteListBinder) presenter.target;
                    binder.cancel();
                    binder.released = true;
                    binder.callback = null;
                    binder.cancel();
                    binder.released = true;
                    binder.callback = null;
                    MainPresenter binderPresenter = binder.presenter;
                    if (binderPresenter != null) {
                        binderPresenter.listener = null;
                    }
                    binder.view = null;
                    binder.context = null;
                    binder.adapter = null;
                    presenter.helper = null;
                }
                // Only this activity's field is cleared. The shared
                // FavoriteLocationManager.instance stays until the next onCreate replaces it.
                coordinator.activity.locationManager = null;
            }
            startupCoordinator = null;
        }

        try {
            // The adapter's release is guarded separately, so a failure there does not stop
            // super.onDestroy.
            TabPageAdapter adapter = this.tabPageAdapter;
            if (adapter != null) {
                adapter.release();
            }
        } catch (Exception e) {
            e.getMessage();
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns this intent, including the extras removed below.
        setIntent(intent);

        EarthquakeTabView activePage = null;
        if (intent != null) {
            String pushType = intent.getStringExtra("kny_notification_type");
            if (pushType != null) {
                Analytics.logNotificationClick(pushType);
                // Removed from the intent now held by setIntent, so reading it again does not
                // count the click twice.
                intent.removeExtra("kny_notification_type");

                ReportSpec onNewIntentSpec = MessageReceiptRound.readSpec(intent);
                // The spec read from the intent is reported as "opened" with the current time. Its
                // id, or null, is passed to the push log as well.
                MessageReceiptRound.reportEvent(this, onNewIntentSpec, "opened", System.currentTimeMillis(), null, true);
                String onNewIntentReportId = onNewIntentSpec != null ? onNewIntentSpec.id : null;
                try {
                    EventLogger.logPush(
                            "opened",
                            DrawableResolver.buildTypeStatus(pushType, null),
                            onNewIntentReportId, null, null, null, null);
                } catch (Exception | Error ignored) {
                }
                intent.removeExtra("kny_report");
            }
        }

        if (intent != null && viewPager != null && tabPageAdapter != null) {
            String eqTargetTab = intent.getStringExtra("eqSub");
            if (eqTargetTab != null && !eqTargetTab.isEmpty()) {
                // For example, "EEW" or "eew" selects index 1, and any other value selects 0. The
                // static value waits for a page created later, and a live page picks it up at once
                // through restorePendingTab.
                EarthquakeTabView.pendingTabIndex = "eew".equalsIgnoreCase(eqTargetTab) ? 1 : 0;
                Reference reference = EarthquakeTabView.instanceRef;
                if (reference != null) {
                    activePage = (EarthquakeTabView) reference.get();
                }
                if (activePage != null) {
                    activePage.restorePendingTab();
                }
            }

            String tabKey = intent.getStringExtra("tabKey");
            if (tabKey != null && !tabKey.trim().isEmpty()) {
                int index = tabPageAdapter.indexOfKey(tabKey.trim());
                // An unknown key or an index past the last page falls back to page 0.
                if (index < 0 || index >= tabPageAdapter.pages.size()) {
                    index = getDefaultTabIndex();
                }
                // Jumps without animation, and tells the adapter about the new position.
                viewPager.setCurrentItem(index, false);
                tabPageAdapter.selectPosition(index);
            }
        }
    }

    /**
     * Clears the flag that onResume sets, so the tab controller knows when the screen is in the
     * background.
     */
    @Override
    public final void onPause() {
        PageSelectionListener helper = this.homeTabController;
        if (helper != null) {
            helper.resumed = false;
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // After the first resume, this block recreates the activity only when lastResumeState has
        // been changed away from 2.
        super.onResume();

        // -1 marks the first resume; any other state than 2 recreates the activity
        int state = lastResumeState;
        if (state == -1) {
            lastResumeState = 2;
        } else if (state != 2) {
            lastResumeState = 2;
            recreate();
        }

        PageSelectionListener helper = this.homeTabController;
        if (helper != null) {
            helper.resumed = true;
            boolean refreshPending = helper.refreshPending;
            helper.refreshPending = false;
            // refreshPending is read and cleared even when the refresh is skipped. The first
            // resume refreshes only if a refresh was pending; later resumes refresh unless the
            // location picker dialog is attached.
            if ((hasResumed || refreshPending) && getSupportFragmentManager().findFragmentByTag("LocationPickerFragment") == null) {
                this.homeTabController.refresh();
            }
        }

        hasResumed = true;

        ForegroundTracker.onResume();
        Context applicationContext = getApplicationContext();
        // User properties are updated on the primary executor with the application context.
        AppUtil.runOnPrimaryExecutor(new ContextTask(applicationContext, 15), "MainActivity.onResume.userProps");

        RefreshTask coordinator = startupCoordinator;
        if (coordinator != null) {
            // Null once onDestroy has run.
            coordinator.refreshCurrentPage();
        }

        Context taskContext = getApplicationContext();
        try {
            AppExecutors.execute(new ContextTask(taskContext, 9));
        } catch (Exception | Error e) {
        }

        HomeView home = this.homeView;
        if (home != null) {
            try {
                // A failure in the home view's resume hook is ignored so the rest of onResume
                // still runs.
                home.onHostResume();
            } catch (Exception e) {
            }
        }

        FavoriteLocationPresenter favoritePresenter = favoriteLocationPresenter;
        // While no GPS lookup is running, the panel shows the permission state. It is overwritten
        // further down when a selected town exists.
        if (favoritePresenter != null) {
            MyFavoriteLocationView presenterPanel = (MyFavoriteLocationView) favoritePresenter.target;
            ReloadButtonController presenterGps = (ReloadButtonController) favoritePresenter.helper;
            if ((presenterGps == null || !presenterGps.loading) && presenterPanel != null) {
                if (!MiscUtils.hasLocationPermission((Context) favoritePresenter.owner)) {
                    presenterPanel.showNoPermission();
                } else {
                    presenterPanel.showUnknownLocation();
                }
            }
        }

        ActivityRef sessionController = homeController;
        SessionManager.getInstance().attach((MainActivity) sessionController.activity);
        ActivityRef sheetController = homeController;
        if (sheetController != null) {
            PermissionBannerView sheet = (PermissionBannerView) sheetController.banner;
            if (sheet != null) {
                SessionManager.getInstance().attach(sheet.host.activity);
            }
        }

        ActivityHolder holder = activityHolder;
        if (holder != null) {
            MainActivity activity = (MainActivity) holder.activity;
            if (activity.locationManager != null) {
                // Turn off auto mode once the location permission is gone
                TownPreferences permissionStore = TownPreferences.getInstance(activity);
                // Auto mode is turned off only when all three hold: auto mode is on, a background
                // fix is stored, and the location permission is missing.
                if (((TownPreferences) activity.locationManager.store).queryAutoMode() && permissionStore.getBackgroundLocation() != null
                        && !MiscUtils.hasLocationPermission(activity)) {
                    activity.locationManager.setAutoMode(false);
                }
                FavoriteLocationPresenter activityPresenter = activity.favoriteLocationPresenter;
                if (activityPresenter != null) {
                    activityPresenter.refreshState();
                }
                if (holder.shouldRefreshLocation()) {
                    TownPreferences gpsStore = TownPreferences.getInstance(activity);
                    boolean autoMode = gpsStore.queryAutoMode();
                    boolean hasPermission = MiscUtils.hasLocationPermission(activity);
                    // Time of the last stored GPS fix; 0 means none, and that counts as expired.
                    long lastGpsTime = ((TownLocationStore) ((TaggedHelper) gpsStore.secondary).obj2).loadLongValue();
                    Long threshold = 0L;
                    boolean expired;
                    if (lastGpsTime == 0L) {
                        expired = true;
                    } else {
                        long elapsed = System.currentTimeMillis() - lastGpsTime;
                        if (elapsed >= 0L) {
                            expired = true;
                        } else {
                            expired = false;
                        }
                        String.format("isForegroundGPSLocationExpired: %s (elapsed: %d ms / %d sec, threshold: %d ms / %d sec)",
                                Boolean.valueOf(expired), Long.valueOf(elapsed), Long.valueOf(elapsed / 1000L), threshold, threshold);
                    }
                    // When expired: with permission, a GPS refresh starts unless one is already
                    // running. Without permission but with auto mode on, the favourites drawer
                    // opens.
                    if (expired) {
                        if (hasPermission) {
                            ReloadButtonController gps = activity.gpsDetectionController;
                            if (gps != null && !gps.loading) {
                                gps.refresh(false);
                            }
                        } else if (autoMode) {
                            DrawerLayout drawer = activity.drawerLayout;
                            if (drawer != null) {
                                drawer.open();
                            }
                        }
                    }
                    FavoriteLocationManager locationSource = (FavoriteLocationManager) holder.locationSource;
                    if (locationSource != null) {
                        locationSource.refresh();
                    }
                } else if (MiscUtils.hasLocationPermission(activity)) {
                    ReloadButtonController gps = activity.gpsDetectionController;
                    if (gps != null && !gps.loading) {
                        gps.refresh(false);
                    }
                }

                activity.getApplicationContext();
                TownPreferences townStore = TownPreferences.getInstance(activity);
                String townId;
                // Prefer a recent GPS fix, then a recent network fix, then the saved or default town
                if (townStore.queryAutoMode() || (townId = townStore.getTownId()) == null) {
                    LocationData gpsLocation = townStore.getBackgroundLocation();
                    if (gpsLocation != null && !gpsLocation.isOlderThan(86400000L)) {
                        townId = gpsLocation.town.townId;
                        gpsLocation.toString();
                    } else {
                        LocationData networkLocation = townStore.getForegroundLocation();
                        if (networkLocation != null && !networkLocation.isOlderThan(3600000L)) {
                            townId = networkLocation.town.townId;
                            networkLocation.toString();
                        } else {
                            townId = townStore.getTownId();
                            if (townId == null) {
                                townId = "63000020";
                            }
                        }
                    }
                }
                if (townId != null) {
                    // Passing true skips the repeat check, so every resume broadcasts, saves and
                    // sets titles again.
                    activity.selectTown(townId, true);
                }

                // The panel shows the selected town. Without one, it shows the permission state
                // unless a GPS lookup is running.
                String selectedTownId = activity.locationManager.getSelectedTownId();
                MyFavoriteLocationView panel = activity.favoriteLocationPanel;
                if (panel != null) {
                    if (selectedTownId != null) {
                        panel.showLocation(selectedTownId, true);
                    } else {
                        ReloadButtonController gps = activity.gpsDetectionController;
                        if (gps == null || !gps.loading) {
                            boolean permissionGranted = MiscUtils.hasLocationPermission(activity);
                            MyFavoriteLocationView currentPanel = activity.favoriteLocationPanel;
                            if (!permissionGranted) {
                                currentPanel.showNoPermission();
                            } else {
                                currentPanel.showUnknownLocation();
                            }
                        }
                    }
                }
            }
        }

        ActivityRef pendingController = homeController;
        // A refresh the home controller put off while the activity was away runs now.
        if (pendingController != null && pendingController.pendingRefresh) {
            pendingController.refresh();
        }

        UpdateTarget tracker = updateTarget;
        if (tracker != null) {
            try {
                // Towns are synced on every resume as well as at creation, and failures are
                // ignored.
                TownSyncManager.getInstance(tracker.context).sync();
            } catch (Exception e) {
            }
        }

        MainViewModel viewModel = mainViewModel;
        if (viewModel != null) {
            // postValue delivers the event later on the main thread, to the observer registered in
            // onCreate.
            viewModel.resumed = true;
            viewModel.events.postValue(new ResumeEvent(1));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ActivityRegistry registry = ActivityRegistry.getInstance();
        synchronized (registry) {
            // A weak reference keeps the registry from holding the activity alive. selectTown
            // walks this list under the same lock.
            registry.pruneReferences();
            ((ArrayList) registry.target).add(new WeakReference(this));
        }
    }

    @Override
    public final void onStop() {
        ActivityRegistry registry = ActivityRegistry.getInstance();
        // Removes the entries that ReferenceMatcher matches for this activity, so only started
        // activities receive town broadcasts and titles.
        synchronized (registry) {
            ((ArrayList) registry.target).removeIf(new ReferenceMatcher(1, this));
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            System.currentTimeMillis();
        }
    }

    /**
     * selectTown calls this on every started activity with the "city town" text.
     */
    @Override
    public final void setTitle(CharSequence title) {
        super.setTitle(title);
        try {
            PageSelectionListener helper = this.homeTabController;
            if (helper != null) {
                helper.getClass();
            }
        } catch (Exception e) {
        }
    }
}
