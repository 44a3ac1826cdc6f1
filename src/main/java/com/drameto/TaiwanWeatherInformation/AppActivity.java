/*
 * Runs the main weather screen: a toolbar, a left settings drawer, a right favourite-location
 * drawer, a tab pager and a two-layer parallax background behind a header. Between onStart and
 * onStop it is registered on the default EventBus, and its subscribers animate the header, swap
 * the background, show a changed town, start or stop background location work and show or hide ad
 * views. showTown is where the selected town reaches the home fragment and the title, whether it
 * comes from an event or from the favourite list callback. The back key first closes the drawers,
 * then returns the pager to page 0, and only then exits, sometimes through an exit dialog.
 */
package com.drameto.TaiwanWeatherInformation;

import BriveVo.ActionClickListener;
import BriveVo.AdBaseActivity;
import BriveVo.AdRuntime;
import BriveVo.AdStateEvent;
import BriveVo.Analytics;
import BriveVo.AppPrefs;
import BriveVo.AutoDetectEvent;
import BriveVo.BackgroundEvent;
import BriveVo.BackgroundImageEvent;
import BriveVo.BackgroundImageHelper;
import BriveVo.DialogCancelListener;
import BriveVo.EewPrefs;
import BriveVo.ExitDialog;
import BriveVo.HeaderAnimEvent;
import BriveVo.LocationSettingsListener;
import BriveVo.NotificationHelper;
import BriveVo.PermissionHelper;
import BriveVo.PermissionResultCallback;
import BriveVo.RefreshEvent;
import BriveVo.SnackbarQueue;
import BriveVo.StartupTask;
import BriveVo.TownChangedEvent;
import BriveVo.TownInfoCallback2;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.preference.TwoStatePreference;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.drameto.TaiwanWeatherInformation.worker.SakuraWorkerHelper;
import com.drameto.TaiwanWeatherInformation.preference.MyPreferenceFragment;
import com.drameto.common.model.RemoteConfig.AdSetting;
import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.myfavoritelocation.MyFavoriteLocationListFragment;
import com.drameto.parallaxscrollimageview.ParallaxScrollImageView;
import com.drameto.weatherhome.HomeFragment;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppActivity extends AdBaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public DrawerLayout drawerLayout;
    public TabLayout tabLayout;
    public FragmentStateAdapter pageAdapter;
    public ViewPager2 viewPager;
    public com.drameto.parallaxscrollimageview.ParallaxScrollImageView parallaxImageView;
    /**
     * Stays null until onCreateOptionsMenu inflates the menu, so every method that sets its icon
     * checks it first.
     */
    public MenuItem locationMenuItem;
    public HomeFragment homeFragment;
    /**
     * The fragment in the left drawer, found by container id in onCreate; onResume reloads its
     * preferences and may tick its ad switch.
     */
    public MyPreferenceFragment preferenceFragment;
    /**
     * The fragment in the right drawer; it receives fragmentCallback in onCreate, and
     * updateLocationIcon syncs its here-location toggle.
     */
    public MyFavoriteLocationListFragment favoriteLocationFragment;
    public View headerView, leftDrawerView, rightDrawerView;
    /**
     * onBackPressed offers this dialog only when both it and its dialogView are non-null;
     * otherwise it falls back to finish().
     */
    public ExitDialog exitDialog;

    // Activity 結果 Launcher
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new PermissionResultCallback(22, this)
            );

    /**
     * snackbarQueue is final with no initializer, so it must be assigned here; the queue gets an
     * empty list before onCreate adds its first snackbar.
     */
    public AppActivity() {
        SnackbarQueue queue = new SnackbarQueue();
        queue.snackbars = new ArrayList<>();
        snackbarQueue = queue;
    }

    /**
     * Any Exception or Error is swallowed, so if the banner view is missing, the step that hides
     * the reward view is skipped as well.
     */
    public final void hideAdViews() {
        try {
            findViewById(R.id.admob_ad_view).setVisibility(View.GONE);
            View rewardView = findViewById(R.id.reward_ad_unlockad);
            // The reward view may be absent from the layout, so it is looked up and checked on its
            // own.
            if (rewardView != null) {
                rewardView.setVisibility(View.GONE);
            }
        } catch (Exception | Error e) {
        }
    }

    /**
     * 更新位置圖示
     */
    public final void updateLocationIcon(boolean flag) {
        // Both the here-location toggle in the list and the toolbar icon follow the same flag, so
        // they always agree after a call.
        if (favoriteLocationFragment != null) {
            favoriteLocationFragment.hereLocationButton.setChecked(flag);
        }
        if (locationMenuItem != null) {
            if (flag) {
                locationMenuItem.setIcon(R.drawable.ic_action_location_on);
            } else {
                locationMenuItem.setIcon(R.drawable.ic_action_location_off);
            }
        }
    }

    public final void setMenuIcon(int drawableId) {
        try {
            if (locationMenuItem != null) {
                locationMenuItem.setIcon(drawableId);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows views only and never hides them; that is hideAdViews' job. The banner depends on the
     * banner setting alone, while the reward view also needs AdRuntime.canShowAds() and non-empty
     * reward text.
     */
    public final void showAdViews() {
        try {
            AdSetting adSetting = AppPrefs.getAdSetting();
            View view_admob_ad_view = findViewById(R.id.admob_ad_view);
            if (adSetting.isBanner()) {
                view_admob_ad_view.setVisibility(View.VISIBLE);
            }
            if (adSetting.isReward() && AdRuntime.canShowAds()) {
                TextView reward_ad_unlockad = (TextView) findViewById(R.id.reward_ad_unlockad);
                if (reward_ad_unlockad != null) {
                    String rewardText = adSetting.getRewardText();
                    // With null or empty reward text the view keeps its current visibility and
                    // gets no click listener.
                    if (rewardText != null && !rewardText.isEmpty()) {
                        // The reward text is parsed as HTML, so markup in the remote setting is
                        // rendered as styled text.
                        reward_ad_unlockad.setText(Html.fromHtml(rewardText));
                        reward_ad_unlockad.setVisibility(View.VISIBLE);
                        reward_ad_unlockad.setOnClickListener(new ActionClickListener(this, 3));
                    }
                }
            }
        } catch (Exception | Error e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HeaderAnimEvent event) {
        if (event == null) return;
        try {
            // Type 2 slides the header back into place, type 3 slides it up, type 4 scrolls the
            // parallax image, and any other type is ignored.
            if (event.type == 2) {
                this.headerView.animate().translationY(0).setInterpolator(
                        new DecelerateInterpolator()).start();
            } else if (event.type == 3) {
                // Moving up by getBottom() puts the header fully above its parent, e.g. a header
                // whose bottom is at 180 px ends at translationY -180.
                this.headerView.animate().translationY(-this.headerView.getBottom()).setInterpolator(
                        new AccelerateInterpolator()).start();
            } else if (event.type == 4) {
                int y = event.scrollY;
                // Only the vertical offset follows the event; x is held at 0.
                this.parallaxImageView.scrollTo(0, y);
            }
        } catch (Error | Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackgroundEvent backgroundEvent) {
        Objects.toString(backgroundEvent);
        if (backgroundEvent == null) return;
        applyBackgroundImage(backgroundEvent.data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TownChangedEvent townChangedEvent) {
        Objects.toString(townChangedEvent);
        if (townChangedEvent == null) return;
        TownInfo townInfo = townChangedEvent.town;
        Objects.toString(townInfo);
        // With auto-locate off, a detected town is dropped, so the town the user picked by hand
        // stays on screen.
        if (AppPrefs.isAutoLocate())
            showTown(townInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoDetectEvent autoDetectEvent) {
        Objects.toString(autoDetectEvent);
        // The false branch runs three independent steps, each in its own try. A failed
        // notification cancel does not stop the cancel of the background location work.
        if (autoDetectEvent == null) return;
        // True means auto-detect was just switched on, so the background location work is
        // scheduled.
        if (autoDetectEvent.autoDetect) {
            SakuraWorkerHelper.start(this);
        } else {
            Objects.toString(this);
            Objects.toString(this);
            try {
                new NotificationHelper(this);
                Objects.toString(this);
                try {
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1111);
                } catch (Exception e) {
                    e.getMessage();
                }
            } catch (Exception ignored) {
            }
            // 取消背景定位服務的排程工作
            try {
                SakuraWorkerHelper.stop(this);
            } catch (Error | Exception ignored) {
            }
        }
    }

    /**
     * 接收廣告狀態變更事件
     * <p>
     * 廣告啟用：顯示 Banner 廣告和獎勵廣告 View
     * 廣告停用：隱藏所有廣告 View
     *
     * @param adStateEvent 廣告狀態事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AdStateEvent adStateEvent) {
        // The null check and both branches sit in one try, so a failure while loading the banner
        // also skips showAdViews.
        try {
            Objects.toString(adStateEvent);
            if (adStateEvent == null) return;

            if (adStateEvent.adEnabled) {
                // 廣告啟用：顯示廣告 View
                if (AppPrefs.getAdSetting().isBanner()) {
                    // Banner 廣告初始化和載入
                    loadBannerAd("ca-app-pub-0000000000000000/0000000000", true);
                }
                // Runs after the banner load starts, so the banner view is made visible whenever
                // the banner setting is on.
                showAdViews();
            } else {
                // 廣告停用：隱藏所有廣告 View
                hideAdViews();
            }
        } catch (Exception | Error ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent refreshEvent) {
        Objects.toString(refreshEvent);
    }

    /**
     * Each time the button is shown it gets a new listener, which replaces the old one; hiding it
     * leaves the listener in place.
     */
    public final void setHomeButtonVisible(boolean isShow) {
        if (homeFragment == null) return;
        View btnLoToHome = homeFragment.btnLoToHome;
        if (btnLoToHome == null) return;
        if (!isShow) {
            btnLoToHome.setVisibility(View.GONE);
            return;
        }
        btnLoToHome.setVisibility(View.VISIBLE);
        homeFragment.btnLoToHome.setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * The town now on screen; showTown compares against it, and because it starts null the first
     * call always updates.
     */
    public TownInfo currentTown = null;
    public final SnackbarQueue snackbarQueue;

    /**
     * 顯示城市/鄉鎮
     *
     * @param updateTownInfo 要顯示的城市/鄉鎮
     */
    public final void showTown(TownInfo updateTownInfo) {
        Objects.toString(updateTownInfo);
        // 已經顯示該地點了，就不用更新 UI
        if (currentTown != null && currentTown.cityId != null && currentTown.townId != null
                && currentTown.cityId.equals(updateTownInfo.cityId)
                && currentTown.townId.equals(updateTownInfo.townId)) {
            updateTownInfo.toString();
            return;
        }
        // currentTown is set before the UI update is posted, so a repeat call with the same ids
        // that arrives before the post runs returns early.
        currentTown = updateTownInfo;
        try {
            // A Handler made with no Looper binds to the calling thread; here that is the main
            // thread, since the subscribers run in MAIN mode. The post moves the home fragment
            // update to a later pass of the message loop.
            Handler mHandler = new Handler();
            mHandler.post(() -> {
                if (homeFragment != null) homeFragment.updateTownInfo(updateTownInfo);
            });
            // The location work is started again on every town change while auto-locate is on.
            if (AppPrefs.isAutoLocate()) {
                SakuraWorkerHelper.start(this);
            }
            if (updateTownInfo != null) {
                // The title is the city and town joined by one space, e.g. cityName "臺北市" and
                // townName "大安區" give "臺北市 大安區".
                setTitle(updateTownInfo.cityName + " " + updateTownInfo.townName);
            } else {
                setTitle("");
            }
        } catch (Error | Exception ignored) {
        }
    }

    /**
     * 套用背景圖片（使用 ParallaxScrollImageView 雙層模式）
     * <p>
     * 兩個獨立的 ImageView（Foreground 和 Background）分別載入相同的圖片。
     */
    public final void applyBackgroundImage(HashMap data) {
        // A null map leaves the current background as it is.
        if (data == null) return;

        try {
            AdRuntime.canShowAds();

            // 取得背景圖片
            BackgroundImageItem selectedItem = BackgroundImageHelper.fromMap(data);
            // When the map does not yield an item, nothing is posted and neither layer changes.
            if (selectedItem == null) return;

            // 透過 EventBus 廣播背景更新
            final EventBus bus = EventBus.getDefault();
            BackgroundImageEvent backgroundChangedEvent = new BackgroundImageEvent();
            backgroundChangedEvent.backgroundImageItem = selectedItem;
            // The event is posted before the views are touched, so other subscribers learn of the
            // new background even when the parallax view is missing.
            bus.post(backgroundChangedEvent);

            // The same item goes to both layers; the last argument picks the layer, 0 for the
            // foreground view and 1 for the background view.
            if (parallaxImageView != null) {
                // 套用前景圖片
                BackgroundImageHelper.apply(this,
                        parallaxImageView.getForegroundImageView(),
                        selectedItem, 0);

                // 套用背景圖片
                BackgroundImageHelper.apply(this,
                        parallaxImageView.getBackgroundImageView(),
                        selectedItem, 1);
            }

        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        System.currentTimeMillis();
    }

    /**
     * Each step that handles the key returns, so one press does one thing: close the left drawer,
     * else the right drawer, else go back to page 0, else exit.
     */
    @Override
    public final void onBackPressed() {
        // 漢堡選單收合
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(leftDrawerView)) {
                drawerLayout.closeDrawer(leftDrawerView);
                return;
            }
            if (drawerLayout.isDrawerOpen(rightDrawerView)) {
                drawerLayout.closeDrawer(rightDrawerView);
                return;
            }
        }

        // 回到第一頁
        if (viewPager != null && viewPager.getCurrentItem() != 0) {
            // true makes the pager scroll to the first page with an animation rather than jump.
            viewPager.setCurrentItem(0, true);
            return;
        }

        // === 廣告核心邏輯 ===
        if (isAdLoadSuccess()) {
            // The isFinishing check keeps finish() from being called a second time while the
            // activity is already closing.
            if (!isFinishing()) {
                finish();
            }
        } else {
            try {
                if (exitDialog != null && exitDialog.dialogView != null) {
                    // If reading the ad setting throws, the outer catch takes it and this press
                    // neither shows the dialog nor finishes.
                    AdSetting adSetting = AppPrefs.getAdSetting();
                    adSetting.isNative();
                    if (adSetting.isNative()) {
                        if (AdRuntime.canShowAds()) {
                            try {
                                // The banner and reward views are hidden before the dialog opens,
                                // so they do not show behind it.
                                hideAdViews();
                                exitDialog.show(getSupportFragmentManager(), "Exit Dialog");
                            } catch (Exception | Error exit) {
                                // If the dialog cannot be shown, the app closes directly instead
                                // of leaving the key dead.
                                finish();
                            }
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } catch (Exception | Error exit) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
        // The layout must be set before any findViewById below, or every lookup would return null.
        setContentView(R.layout.activity_app);

        System.currentTimeMillis();
        // The flag is cleared on each create, so ad setup starts over with a new activity
        // instance.
        this.adInitialized = false;
        // 设置工具栏
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 沉浸式标题栏
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
            View toolbarLayout = findViewById(R.id.toolbar_layout);
            View appBarLayout = findViewById(R.id.tab_layout);

            // Both bars get black at alpha CC (204 of 255, about 80 percent opaque), so the
            // background image shows faintly through.
            toolbarLayout.setBackgroundColor(Color.parseColor("#CC000000"));
            appBarLayout.setBackgroundColor(Color.parseColor("#CC000000"));
        } catch (Exception | Error ignored) {
        }
        headerView = findViewById(R.id.header);
        drawerLayout = findViewById(R.id.drawer_layout);
        leftDrawerView = findViewById(R.id.drawer_left);
        rightDrawerView = findViewById(R.id.drawer_right);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        // 依左側抽屜的開合狀態同步指示圖示
        drawerToggle.syncState();

        // The toggle follows the drawers as they open and close.
        drawerLayout.addDrawerListener(drawerToggle);

        //获取 FragmentManager
        FragmentManager fragmentManager = getSupportFragmentManager();

        // 通过 ID 获取 Fragment
        preferenceFragment = (MyPreferenceFragment) fragmentManager.findFragmentById(R.id.drawer_left);

        // fragmentCallback is a field initializer, and those run before the constructor body, so
        // it is already set when it is handed to the fragment here.
        favoriteLocationFragment = (MyFavoriteLocationListFragment) fragmentManager.findFragmentById(R.id.drawer_right);
        if (favoriteLocationFragment != null) {
            favoriteLocationFragment.mapReadyListener = fragmentCallback;
        }
        parallaxImageView = findViewById(R.id.parallax_scrollimageview);

        // 监听布局完成
        // Once the parallax view has its size, the stored background image (if any) is applied.
        if (parallaxImageView != null) {
            ViewTreeObserver viewTreeObserver = parallaxImageView.getViewTreeObserver();
            if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first call, so the stored image is
                        // applied once and not on every later layout pass.
                        parallaxImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The stored map is read from the default Paper book under
                        // AppPrefs.BACKGROUND_IMAGE and is null when nothing has been saved.
                        HashMap stored = Paper.book().read(AppPrefs.BACKGROUND_IMAGE, null);
                        if (stored != null) applyBackgroundImage(stored);
                    }
                });
            }
        }

        System.currentTimeMillis();
        // StartupTask runs on a new thread with minimum priority, so it does not hold up the first
        // frame; a new thread starts on every onCreate.
        Thread myThread = new Thread(new StartupTask(this, 1));
        myThread.setPriority(Thread.MIN_PRIORITY);
        myThread.start();

        // 檢查通知權限
        boolean notificationEnabled;
        // getSystemService may return null, and that case counts as notifications being off.
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationEnabled = notificationManager.areNotificationsEnabled();
        } else {
            // 無法取得 NotificationManager 時視為未啟用
            notificationEnabled = false;
        }

        if (!notificationEnabled) {
            // LENGTH_INDEFINITE keeps the snackbar on screen until its action is used or it is
            // dismissed; it goes through the queue so it does not clash with other snackbars.
            Snackbar snackbar = Snackbar.make(
                    findViewById(R.id.snackbar_layout),
                    "需允許重要權限：「" + "通知" + "」", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("允許", new ActionClickListener(this, 4));
            snackbarQueue.add(snackbar);
            snackbarQueue.show();
        }
        System.currentTimeMillis();
    }

    /**
     * The icon has three states: auto-locate with fine or coarse permission shows location-on,
     * auto-locate with neither shows location-off, and manual mode shows the pin-drop icon.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        Objects.toString(menu);
        try {
            getMenuInflater().inflate(R.menu.main_activity_menu, menu);
            locationMenuItem = menu.findItem(R.id.main_menu_location);

            if (AppPrefs.isAutoLocate()) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    setMenuIcon(R.drawable.ic_action_location_on);
                } else {
                    setMenuIcon(R.drawable.ic_action_location_off);
                }
            } else {
                setMenuIcon(R.drawable.ic_action_pin_drop);
            }
        } catch (Exception ignored) {
        }

        // The return value comes from the superclass, so whether the menu is displayed depends on
        // it.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Objects.toString(item);
        // The location item opens the right drawer or, if it is already open, closes it; each
        // toggle is logged.
        if (item.getItemId() == R.id.main_menu_location) {
            if (drawerLayout.isDrawerOpen(rightDrawerView)) {
                drawerLayout.closeDrawer(rightDrawerView);
            } else {
                drawerLayout.openDrawer(rightDrawerView);
            }
            Analytics.logFlag("app_toggle_SelectLocationListView", true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 is handled; results for any other code are left to the superclass.
        if (requestCode == 0) {
            // An empty results array, as from an interrupted request, counts as denied. Otherwise
            // all entries must be granted, e.g. {GRANTED, DENIED} gives false.
            boolean granted = grantResults.length != 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                PermissionHelper.handleLocationPermission(this);
            } else {
                String[] permissions1 = EewPrefs.locationPermissions;
                // Only the first two entries of EewPrefs.locationPermissions are checked, so that
                // array must hold at least two. If a rationale is due for either one, auto-detect
                // display is switched off and the settings dialog is skipped.
                for (int i = 0; i < 2; i++) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions1[i])) {
                        updateLocationIcon(false);
                        Paper.book().write("IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT", Boolean.FALSE);
                        return;
                    }
                }
                // The flag is written true after every denial that gets this far, so the first
                // such denial shows no dialog and each later one offers the settings dialog.
                Boolean neverAskForLocation = Paper.book().read("NEVER_ASK_FOR_LOCATION", Boolean.FALSE);
                // The null check guards the unboxing, so a null stored value counts as false.
                if (neverAskForLocation != null ? neverAskForLocation.booleanValue() : false) {
                    new AlertDialog.Builder(this)
                            .setTitle("取得位置授權")
                            .setMessage("必須授權位置權限，才能自動定位地點，取得天氣資訊。\n" +
                                    "請選擇「權限」/「位置」，請給予授權。")
                            .setCancelable(false)
                            .setPositiveButton("帶我去設定", new LocationSettingsListener(this))
                            .setNegativeButton("取消", new DialogCancelListener(this, 2)).show();
                }
                Paper.book().write("NEVER_ASK_FOR_LOCATION", Boolean.TRUE);
            }
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // === 更新位置與地點顯示 ===
        if (AppPrefs.isAutoLocate()) {
            // 檢查是否已授予定位權限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                updateLocationIcon(false);
            } else {
                // With either permission granted, the icon shows location-on and the location
                // handling runs again on each resume.
                updateLocationIcon(true);
                PermissionHelper.handleLocationPermission(this);
            }
        }
        // The drawer's settings are read again, e.g. after a purchase or a permission change.
        if (preferenceFragment != null) {
            preferenceFragment.initPreferences();
        }
        // While registered from onStart, this activity receives its own AdStateEvent; a post from
        // the main thread to a MAIN-mode subscriber is delivered at once, so the ad views are
        // shown before the settings switch is ticked.
        if (AdRuntime.canShowAds()) {
            AdRuntime.canShowAds();
            AdStateEvent adStateEvent = new AdStateEvent(true);
            final EventBus bus = EventBus.getDefault();
            bus.post(adStateEvent);
            if (preferenceFragment != null) {
                TwoStatePreference _ad_disabled = preferenceFragment.showAdPreference;

                if (_ad_disabled != null) {
                    _ad_disabled.setChecked(true);
                }
            }
        }
        System.currentTimeMillis();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with bus.unregister(this) in onStop. The two calls must stay in matching lifecycle
        // callbacks.
        final EventBus bus = EventBus.getDefault();
        bus.register(this);
        System.currentTimeMillis();
    }

    @Override
    public final void onStop() {
        final EventBus bus = EventBus.getDefault();
        // Unregistering before super.onStop means no subscriber runs once the activity has
        // stopped.
        bus.unregister(this);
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
     * 交給收藏地點清單 Fragment 的回呼
     */
    public final TownInfoCallback2 fragmentCallback = town -> {
        // A town picked in the list is shown and the list closes.
        showTown(town);
        // The drawer is closed only when both views were found in onCreate.
        if (drawerLayout != null && rightDrawerView != null) drawerLayout.closeDrawer(rightDrawerView);
    };

}
