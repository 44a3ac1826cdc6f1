/*
 * Shows the weather screen for one town, chosen by the "townId" intent extra and looked up in
 * TownInfoRepository. The activity finishes when the extra or the town record is missing. onCreate
 * and onNewIntent both load townInfo and set the title. onResume and onNewIntent then refresh the
 * HomeView settings and the background ad. The star menu item follows FavoriteTownManager:
 * onOptionsItemSelected toggles it, and updateFavoriteIcon redraws it from the menu callbacks and
 * from onMessage, which arrives through favoriteListener between onCreate and onDestroy.
 * Background ads need backgroundImageManager, which onCreate reads reflectively from the
 * Application; until it is set, loadBackgroundAd does nothing.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.town;

import BriveVo.ParallaxScrollListener;
import BriveVo.FavoriteIconListener;
import BriveVo.FavoriteTownManager;
import BriveVo.DataPlaceholderViewModel;
import BriveVo.TaskDispatcher;
import BriveVo.TownInfoRepository;
import BriveVo.AdUnitIds;
import BriveVo.MultiTypeHandler;
import BriveVo.AdBackgroundHelper;
import BriveVo.BaseActivity2;
import BriveVo.AdListListener;
import BriveVo.Dispatcher2;
import BriveVo.Place;
import BriveVo.EewHistoryRepository;
import BriveVo.ResourceDrawables;
import BriveVo.StatusViewIds;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.MenuIds;
import BriveVo.FavoriteEvent;
import BriveVo.EventHandle;
import BriveVo.AdBannerLoader;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.ads.AdNativeFrame;

import java.lang.reflect.Field;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 城鎮天氣主畫面（沉浸式背景天氣視覺化）
 */
public class ForecastOneTownActivity extends BaseActivity2 implements AdListListener {

    /**
     * Same value as the literal that getTabIndex returns.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Null until onCreate finds the town, and replaced on each onNewIntent; every reader checks it
     * for null first.
     */
    public TownInfo townInfo;
    public MotionParallaxBackgroundView backgroundParallaxView;
    /**
     * Stays null unless the Application exposes a public field of this name holding a non-null
     * value; loadBackgroundAd returns early while it is null.
     */
    public AdBackgroundHelper backgroundImageManager;
    /**
     * Null until onCreateOptionsMenu runs, so updateFavoriteIcon is a no-op before the menu
     * exists.
     */
    public MenuItem favoriteMenuItem;
    public FavoriteTownManager favoriteTowns;
    /** Registered with favoriteTowns in place of the activity. */
    public final FavoriteIconListener favoriteListener = new FavoriteIconListener(this);

    /**
     * Null when the layout has no HomeView; then no parallax scroll listener is attached.
     */
    public NestedScrollView scrollView;

    @Override
    public final int getTabIndex() {
        return 0; // 無底標籤
    }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final boolean showsHomeAsUp() {
        return true; // 回首頁按鈕
    }

    @Override
    public final String getScreenGroup() {
        return "city_town";
    }

    @Override
    public final String getScreenName() {
        return "forecast_town";
    }

    /**
     * The status bar height is passed to both the text-colour and icon-tint helpers of the home
     * view; a layout without that view is left untouched.
     */
    @Override
    public final void applyForegroundColor(int statusBarHeight) {
        View homeView = findViewById(ResourceIds3.view_home);
        if (homeView != null) {
            AdListListener.applyTextColor(homeView, statusBarHeight);
            AdListListener.applyIconTint(homeView, statusBarHeight);
        }
    }

    @Override
    public final void resetForegroundColor() {
        View homeView = findViewById(ResourceIds3.view_home);
        if (homeView != null) {
            AdListListener.resetTextColor(homeView);
            AdListListener.resetIconTint(homeView);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forecast_one_town);

        // 讀取參數
        String townId = getExtraString("townId", null);
        // Returning here leaves favoriteTowns null and the listener unregistered, which is why
        // onDestroy checks favoriteTowns before removing it.
        if (townId == null) {
            finish();
            return;
        }

        // 取得 TownInfo
        TownInfoRepository townRepository = TownInfoRepository.getInstance(this);
        townInfo = townRepository.getTownInfo(townId);
        if (townInfo == null) {
            finish();
            return;
        }

        // A failure while building or setting the title is swallowed so the rest of the setup
        // still runs.
        try {
            setTitle(townInfo.cityName + " " + townInfo.townName);
        } catch (Exception e) {
        }

        favoriteTowns = FavoriteTownManager.getInstance(this);
        // The same favoriteListener instance is removed in onDestroy, so the manager does not keep
        // notifying a destroyed activity.
        favoriteTowns.addListener(favoriteListener);

        Toolbar toolbar = findViewById(StatusViewIds.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 初始化背景
        backgroundParallaxView = findViewById(ResourceIds3.imageview_parallax);

        HomeView homeView = findViewById(ResourceIds3.view_home);
        scrollView = homeView != null ? homeView.getScrollView() : null;

        // 監聽 AppBarLayout 高度變化，動態更新 header_padding
        View appBarLayout = findViewById(StatusViewIds.appbar_layout);
        View headerPadding = findViewById(ResourceIds3.header_padding);
        if (appBarLayout != null && headerPadding != null) {
            // During onCreate the app bar has normally not been laid out yet, so the height is 0
            // and this branch is skipped; the layout listener below applies the real height later.
            int initialHeight = appBarLayout.getHeight();
            if (initialHeight > 0) {
                ViewGroup.LayoutParams params = headerPadding.getLayoutParams();
                if (params != null && params.height != initialHeight) {
                    params.height = initialHeight;
                    headerPadding.setLayoutParams(params);
                }
            }

            // Keeps header_padding as tall as the app bar, e.g. top 0 and bottom 168 give 168 px.
            // Layout params are written only when the height differs, so an unchanged height does
            // not trigger another layout pass.
            appBarLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                int height = bottom - top;
                if (height > 0) {
                    ViewGroup.LayoutParams layoutParams = headerPadding.getLayoutParams();
                    if (layoutParams != null && layoutParams.height != height) {
                        layoutParams.height = height;
                        headerPadding.setLayoutParams(layoutParams);
                    }
                }
            });
        }

        // Builds the provider from the activity's store, factory and extras. The key is the
        // default-key prefix plus the canonical class name, the same form ViewModelProvider uses
        // for get(Class). A null canonical name skips this block and reaches the failure call at
        // the end.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        Class<DataPlaceholderViewModel> modelClass = DataPlaceholderViewModel.class;
        String qualifiedName = modelClass.getCanonicalName();
        if (qualifiedName != null) {
            DataPlaceholderViewModel _broadcast_adapter = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);

            try {
                Application app = getApplication();
                // getField finds public fields only. A missing field or a wrong type throws, and
                // the catch clauses below swallow it (Error included). backgroundImageManager then
                // stays null, and neither the parallax listener nor the ad is set up.
                Field field = app.getClass().getField("backgroundImageManager");
                backgroundImageManager = (AdBackgroundHelper) field.get(app);
                if (backgroundImageManager != null) {
                    // 設置 ScrollView 滾動監聽，實時更新 Parallax 位置
                    if (scrollView != null && backgroundParallaxView != null) {
                        scrollView.setOnScrollChangeListener(new ParallaxScrollListener(this, 2));
                    }
                    loadBackgroundAd();
                }
            } catch (Exception e) {
            } catch (Error e) {
            }
            // The banner and the event registration run whether or not the reflective lookup above
            // succeeded.
            new AdBannerLoader(this).loadAd(null, AdUnitIds.DEFAULT_BANNER);
            EventHandle eventHandle = EventHandle.of("9c61be66-96cf-4156-810c-624ca89f1f68");
            eventHandle.enabled = true;
            eventHandle.register(this);
            return;
        }
        // Reached only when DataPlaceholderViewModel has no canonical name.
        MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_forecast_one_town, menu);

        // The item is kept so later menu callbacks and favourite notifications can change its icon
        // and title.
        favoriteMenuItem = menu.findItem(ResourceIds3.action_favorite);
        updateFavoriteIcon();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // 更新收藏圖示狀態
        updateFavoriteIcon();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The state is read before the toggle and again after it. An analytics event is sent only
        // when the two differ, e.g. removing an existing favourite gives wasFavorite true and
        // isFavoriteNow false, so the event carries false. The tap is reported as handled even
        // when the town or the manager is missing.
        if (id == ResourceIds3.action_favorite) {
            if (townInfo != null && townInfo.townId != null && favoriteTowns != null) {
                boolean wasFavorite = favoriteTowns.isFavorite(townInfo.townId);
                String townIdToToggle = townInfo.townId;
                if (townIdToToggle != null && !townIdToToggle.isEmpty()) {
                    if (favoriteTowns.isFavorite(townIdToToggle)) {
                        favoriteTowns.removeFavorite(townIdToToggle);
                    } else {
                        favoriteTowns.addFavorite(townIdToToggle);
                    }
                }

                // Analytics failures, Errors included, are swallowed; the toggle has already been
                // applied by then.
                try {
                    boolean isFavoriteNow = favoriteTowns.isFavorite(townInfo.townId);
                    if (isFavoriteNow != wasFavorite) {
                        String townIdForAnalytics = townInfo.townId;
                        if (townIdForAnalytics != null && !townIdForAnalytics.isEmpty()) {
                            Context context = getApplicationContext();
                            String screenName = getScreenName();
                            FavoriteEvent event = new FavoriteEvent(0, context, townIdForAnalytics,
                                    screenName, "star", isFavoriteNow);
                            Dispatcher2.dispatch(event);
                        }
                    }
                } catch (Exception e) {
                } catch (Error e) {
                }

                return true;
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // Each return to the foreground re-applies the home view settings and rebinds the
        // background ad for the current town.
        super.onResume();

        applyHomeViewSettings();

        loadBackgroundAd();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns the new intent, so the townId read below comes from
        // the new extras.
        setIntent(intent);

        // 重新讀取 townId 和 townInfo
        String townId = getExtraString("townId", null);
        // A new intent without a usable town ends the whole activity, including the town it was
        // already showing.
        if (townId == null) {
            finish();
            return;
        }

        TownInfoRepository townRepository = TownInfoRepository.getInstance(this);
        townInfo = townRepository.getTownInfo(townId);
        if (townInfo == null) {
            finish();
            return;
        }

        // 更新標題
        try {
            // As in onCreate, a title failure must not stop the menu, ad and settings refresh that
            // follows.
            setTitle(townInfo.cityName + " " + townInfo.townName);
        } catch (Exception e) {
        }

        // 更新選單（收藏狀態可能已改變）
        invalidateOptionsMenu();

        // 重新加載背景廣告
        loadBackgroundAd();

        // 重新應用設置
        applyHomeViewSettings();
    }

    @Override
    public final void onDestroy() {
        // Removal goes straight to the manager's listener list. CopyOnWriteArrayList lets this
        // happen even while the manager is iterating the list to notify.
        if (favoriteTowns != null) {
            CopyOnWriteArrayList listeners = favoriteTowns.listeners;
            listeners.remove(favoriteListener);
            listeners.size();
        }
        super.onDestroy();
    }

    /** A favourite was added or removed (FavoriteTownManager, through favoriteListener): the star follows. */
    public final void onMessage(String message) {
        updateFavoriteIcon();
    }

    /**
     * A missing town or manager counts as not a favourite. The icon and title switch together, so
     * the text always names the action the next tap will perform.
     */
    public final void updateFavoriteIcon() {
        if (favoriteMenuItem == null) {
            return;
        }

        boolean isFav = false;
        if (townInfo != null && townInfo.townId != null && favoriteTowns != null) {
            isFav = favoriteTowns.isFavorite(townInfo.townId);
        }

        favoriteMenuItem.setIcon(isFav ? ResourceDrawables.ic_star_filled_24dp : ResourceDrawables.ic_star_outline_24dp);
        favoriteMenuItem.setTitle(isFav ? "移出我的最愛" : "加入我的最愛");
    }

    /**
     * Only the favourite state gets a filled star tinted opaque yellow (ARGB 0xFFFFCE00). mutate()
     * gives this drawable its own state, so the tint does not spread to other drawables loaded
     * from the same resource.
     */
    @Override
    public final void applyMenu(Menu menu) {
        super.applyMenu(menu);

        if (menu == null || townInfo == null || townInfo.townId == null) {
            return;
        }

        boolean isFav = favoriteTowns != null && favoriteTowns.isFavorite(townInfo.townId);
        if (isFav) {
            MenuItem starItem = menu.findItem(ResourceIds3.action_favorite);
            if (starItem != null) {
                Drawable icon = getDrawable(ResourceDrawables.ic_star_filled_24dp);
                if (icon != null) {
                    Drawable tintedIcon = icon.mutate();
                    tintedIcon.setTint(0xFFFFCE00);
                    starItem.setIcon(tintedIcon);
                }
            }
        }
    }

    /**
     * Called from onResume and onNewIntent, so the home view always shows the town currently held
     * in townInfo.
     */
    public final void applyHomeViewSettings() {
        if (townInfo == null) {
            return;
        }

        HomeView homeView = findViewById(ResourceIds3.view_home);
        if (homeView != null) {
            String displayName = townInfo.townName;
            homeView.setShowHeaderPadding(false);
            homeView.setSubtractHeaderInTopSpace(false);
            homeView.setFollowCaptionHeight(true);
            homeView.setShowCalendarInfo(false);
            homeView.selectTownId(townInfo.townId);
        }
    }

    /**
     * Rebinds the background ad frame for the current town. It returns early unless the manager,
     * the town and the frame all exist. Exceptions and Errors are swallowed so a failed ad never
     * breaks the lifecycle callback that called it.
     */
    public final void loadBackgroundAd() {
        try {
            AdNativeFrame adFrame = findViewById(ResourceIds3.background_ad_frame);
            if (backgroundImageManager == null || townInfo == null || adFrame == null) {
                return;
            }

            // A town at exactly (0, 0) counts as having no coordinates. Otherwise y goes out as
            // latitude and x as longitude, e.g. x 121.5 and y 25.0 give lat 25.0 and lng 121.5.
            boolean hasCoords = (townInfo.x != 0.0 || townInfo.y != 0.0);
            Place slotConfig = new Place(
                    townInfo.cityId,
                    townInfo.cityName,
                    townInfo.townId,
                    townInfo.townName,
                    hasCoords ? townInfo.y : null,  // Lat (只在有坐標時設置)
                    hasCoords ? townInfo.x : null,  // Lng (只在有坐標時設置)
                    false
            );

            // The user's background-image preference from EewHistoryRepository is passed in with
            // each bind.
            AdBackgroundHelper.bindFrame(
                    adFrame,
                    this,
                    slotConfig,
                    EewHistoryRepository.getInstance().isShowBackgroundImageByUser(),
                    new TaskDispatcher(27, this)
            );

            HomeView homeView = findViewById(ResourceIds3.view_home);
            if (homeView != null && homeView instanceof HomeView) {
                // Clicks on the ad frame are routed to the home view's background title view.
                adFrame.setClickTarget(((HomeView) homeView).getBackgroundTitleView());
            }
        } catch (Exception e) {
        } catch (Error e) {
        }
    }
}
