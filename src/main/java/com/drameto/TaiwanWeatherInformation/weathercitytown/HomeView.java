/*
 * Drives the home page. It inflates the layout, takes a HomeViewModel from the host activity's
 * store and observes its content and status data and the shared selected-town value. A town id is
 * chosen by resolveTownId, from the pinned town, the GPS town or the current selection.
 * selectTownId, refreshTown and loadTown look that id up in TownInfoRepository and pass the result
 * to showTown. showTown binds the now-weather view and queues card and chart updates in
 * pendingActions, which run after layout. Views are bound lazily by ensureInitialized; detaching
 * clears the initialized flag, so the next attach binds them again. adjustLayoutHeights sizes the
 * top spacer so the header, the now-weather block and the caption fill the visible height above
 * the tab bar.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown;

import BriveVo.TownInfoRepository;
import BriveVo.ForecastManager;
import BriveVo.WeatherCardUpdater;
import BriveVo.HomeViewActionRunnable;
import BriveVo.HomeTownUpdateRunnable;
import BriveVo.HomeLayoutChangeListener;
import BriveVo.HomeVisibilityRunnable;
import BriveVo.HomePinnedTownRunnable;
import BriveVo.HomeCalendarDateClickListener;
import BriveVo.HomeLiveDataObserver;
import BriveVo.HomeRefreshListener;
import BriveVo.HomeViewModel;
import BriveVo.SignalState;
import BriveVo.GlobalLayoutListener;
import BriveVo.MultiTypeHandler;
import BriveVo.SharedStateHolder;
import BriveVo.PendingAction;
import BriveVo.ColorStateHelper;
import BriveVo.BaseEewView;
import BriveVo.ScrollChangedListener;
import BriveVo.TaskDispatcher;
import BriveVo.BooleanHolder;
import BriveVo.AdListListener;
import BriveVo.HomeEventBridge;
import BriveVo.ActionRunnable2;
import BriveVo.Dimens;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeAirQualityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeErmiCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeHumidityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeMoonCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomePressureCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeRainfallCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeSunCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeUviCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeVisibilityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeWindCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TownNowWeatherView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.hourly.chart.ForecastTownHourlyChartView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.week.chart.ForecastTownOneWeekDumbbellChannelChartView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首頁視圖
 */
public class HomeView extends BaseEewView implements AdListListener {

    /** Lays the page out again after a card's content changed (posted, coalesced by the cards). */
    public final Runnable relayoutRunnable = this::requestLayout;

    /**
     * Top weather block. showTown binds it to the town, and its height feeds adjustLayoutHeights.
     */
    public TownNowWeatherView townNowWeatherView;

    /**
     * Created in bindViews from the wind, visibility, humidity, pressure and rainfall cards.
     * showTown queues the wind-card update only when this exists.
     */
    public WeatherCardUpdater cardGroup;

    public LinearLayout itemContainer;

    /**
     * Set true only after bindViews succeeds in ensureInitialized, and cleared again on detach.
     */
    public boolean initialized = false;

    /**
     * When set, this overrides every other source in resolveTownId. setPinnedTown stores an empty
     * id as null.
     */
    public String pinnedTownId;

    public NestedScrollView scrollView;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Only ever switched on, by setFollowCaptionHeight. adjustLayoutHeights uses it to measure a
     * caption that has not been laid out yet.
     */
    public boolean followCaptionHeight;

    public TextView backgroundTitleView;

    public CalendarInfoView calendarInfoView;

    public HomeViewModel viewModel;

    /**
     * Read by resolveTownId only while followGpsOnly is true.
     */
    public String gpsTownId;

    public View headerPadding;

    public boolean followGpsOnly;

    public View topSpace;

    /**
     * When false, adjustLayoutHeights leaves the header padding out of the sum and leaves the
     * scroll view's bottom padding alone.
     */
    public boolean subtractHeaderInTopSpace = true;

    public ForecastTownHourlyChartView hourlyChartView;
    public ForecastTownOneWeekDumbbellChannelChartView oneWeekChartView;
    public ForecastCityWeatherAssistantView cityWeatherAssistantView;
    public HomeSunCardView sunCard;
    public HomeMoonCardView moonCard;
    public HomeUviCardView uviCard;
    public HomeAirQualityCardView airQualityCard;
    public HomeErmiCardView ermiCard;
    public HomeWindCardView windCard;
    public HomeVisibilityCardView visibilityCard;
    public HomeHumidityCardView humidityCard;
    public HomePressureCardView pressureCard;
    public HomeRainfallCardView rainfallCard;
    public static final int ZERO_INT = 0;
    public boolean needsReload = false;
    /**
     * Reset to -1 whenever a new layout listener is attached in showTown and on detach.
     */
    public int lastHeight = -1;
    public final HashMap tagCache = new HashMap<>();

    /**
     * Holds the queued post-layout actions, their count, the scroll view and its scroll listener.
     * showTown and stopTimers clear the list and the count together so they stay in step.
     */
    public final SignalState pendingActions = new SignalState(this);
    public View pageView;

    public HomeView(Context context) {
        super(context, null);
    }

    public HomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initView() {
        this.setOrientation(LinearLayout.VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(this.hostContext);
        // attachToRoot is true, so the page becomes a child of this view and pageView is this view
        // itself.
        this.pageView = inflater.inflate(LayoutIds.page_home, this, true);

        if (this.getContext() instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) this.getContext();
            // The provider uses the activity's ViewModelStore, so the same HomeViewModel instance
            // is shared with other code that asks the activity's store with the same key.
            ViewModelProvider provider = new ViewModelProvider(host.getViewModelStore(),
                    host.getDefaultViewModelProviderFactory(), host.getDefaultViewModelCreationExtras());
            Class<HomeViewModel> extras = HomeViewModel.class;
            String canonicalName = extras.getCanonicalName();
            if (canonicalName == null) {
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // This is the key format ViewModelProvider.get(Class) uses by default, so the instance
            // matches one fetched that way.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            this.viewModel = provider.get(key, extras);
            if (this.getContext() instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.getContext();
                this.viewModel.contentData.observe(lifecycleOwner, new HomeLiveDataObserver(this, 0));
                // If the shared selected-town value cannot be cast or observed, the exception is
                // swallowed and only the two view-model observers remain registered.
                try {
                    BooleanHolder liveData = (BooleanHolder) SharedStateHolder.getInstance(this.getContext()).selectedTown;
                    liveData.observe(lifecycleOwner, new HomeLiveDataObserver(this, 1));
                } catch (Exception ignored) {
                }
                this.viewModel.statusData.observe(lifecycleOwner, new HomeLiveDataObserver(this, 2));
            }
        }
        this.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(4, this));
        // Posted so that it runs after the current message, once the inflated children are in
        // place.
        this.post(new HomeViewActionRunnable(this, 0));
    }

    @Override
    public final void applyForegroundColor(int position) {
        AdListListener.applyTextColor(this, position);
        AdListListener.applyIconTint(this, position);
    }

    @Override
    public final void resetForegroundColor() {
        AdListListener.resetTextColor(this);
        AdListListener.resetIconTint(this);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding views here lets a view that was detached and attached again pick up its children
        // again, since detach cleared the flag.
        if (!initialized) {
            ensureInitialized();
        }
        // pendingActions.scrollView is only set in bindViews. Before that it is null, and no
        // scroll listener is added.
        View l = (NestedScrollView) pendingActions.scrollView;
        // The null check on the listener keeps repeated attaches from registering a second scroll
        // listener.
        if (l != null && pendingActions.scrollListener == null) {
            pendingActions.scrollListener = new ScrollChangedListener(1, pendingActions);
            l.getViewTreeObserver().addOnScrollChangedListener((ScrollChangedListener) pendingActions.scrollListener);
        }
        pendingActions.processPending();
        // A reload happens here only when the view is bound and needsReload has been raised.
        if (initialized && needsReload) {
            refreshTown();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        View l = (NestedScrollView) pendingActions.scrollView;
        if (l != null && pendingActions.scrollListener != null) {
            // ViewTreeObserver throws IllegalStateException once the observer is no longer alive.
            // That is ignored, and the reference is cleared either way.
            try {
                l.getViewTreeObserver().removeOnScrollChangedListener((ScrollChangedListener) pendingActions.scrollListener);
            } catch (Exception ignored) {}
            pendingActions.scrollListener = null;
        }

        // With selectedTownId null, the next refreshTown sees a different id and goes through
        // selectTownId. This forces a full reload after reattachment.
        this.selectedTownId = null;
        this.needsReload = false;
        this.removeLayoutListener();
        this.initialized = false;
        this.lastHeight = -1;
    }

    public final void selectTownId(String tid) {
        // Null or empty ids and ids unknown to TownInfoRepository are ignored, and the previous
        // selection is kept. For example, with the selection at "A", selectTownId("X") leaves it
        // at "A" if X has no TownInfo.
        if (tid == null || tid.isEmpty()) return;
        if (!initialized) {
            ensureInitialized();
        }
        TownInfo bundle = TownInfoRepository.getInstance(this.getContext()).getTownInfo(tid);
        if (bundle == null) return;

        this.selectedTownId = tid;
        this.loadTown(tid);
    }

    public void setPinnedTown(String tid) {
        this.pinnedTownId = (tid == null || tid.isEmpty()) ? null : tid;
    }

    public String getPinnedTownId() {
        return this.pinnedTownId;
    }

    public final void queueAfterLayout(final View target, Runnable action) {
        if (target == null) return;
        ((ArrayList) pendingActions.actions).add(new PendingAction(target, action));
        pendingActions.pendingCount++;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Actions are only posted when some are queued. Posting defers them until this layout pass
        // has finished, so the target views have their sizes.
        if (pendingActions.pendingCount > 0) {
            post(new ActionRunnable2(11, pendingActions));
        }
    }

    /**
     * 僅更新天體相關資訊（太陽與月亮）
     */
    /** Carries system events from the host activity to this view. */
    public final HomeEventBridge eventBridge = new HomeEventBridge(this);

    /**
     * The host activity came back to the front: the sun and moon follow the clock, and the
     * forecast reloads when it is no longer fresh.
     */
    public final void onHostResume() {
        updateCelestialInfo();
        refreshTown();
    }

    public final void updateCelestialInfo() {
        // Uses the same town choice as refreshTown, so the sun and moon follow the pinned or GPS
        // town when one applies.
        String tid = this.resolveTownId();
        if (tid == null) return;

        TownInfo bundle = TownInfoRepository.getInstance(this.getContext()).getTownInfo(tid);
        if (bundle == null) return;

        // Both cards share one try block. An exception from the sun card skips the moon card and
        // is swallowed, so the view keeps its earlier values.
        try {
            if (sunCard != null) {
                // The sun card gets the town name followed by y and x, and the moon card gets y
                // and x in the same order.
                sunCard.bindSunTimes(bundle.townName, bundle.y, bundle.x);
            }
            if (moonCard != null) {
                moonCard.updateMoon(bundle.y, bundle.x);
            }
        } catch (Exception ignored) {}
    }

    public String getNowTemperatureText() {
        return townNowWeatherView != null ? townNowWeatherView.getLastTemperatureText() : null;
    }

    public final String resolveTownId() {
        // Order of choice: pinned town, then either the GPS town (GPS-only mode) or the shared
        // selection followed by this view's own selectedTownId. In GPS-only mode an empty
        // gpsTownId returns null and does not fall back to the selection. For example, with
        // nothing pinned, followGpsOnly false, the shared value null and selectedTownId "B", the
        // result is "B".
        if (this.pinnedTownId != null) return this.pinnedTownId;
        if (this.followGpsOnly) {
            if (this.gpsTownId != null && !this.gpsTownId.isEmpty()) return this.gpsTownId;
        } else {
            String t = null;
            // 先用共享狀態中目前選取的城鎮（若有）
            BooleanHolder liveData = (BooleanHolder) SharedStateHolder.getInstance(this.getContext()).selectedTown;
            TownInfo selected = (TownInfo) liveData.getValue();
            if (selected != null) {
                t = selected.townId;
            }
            // Fallback: View 自己記住的 selectedTownId
            if (t == null || t.isEmpty()) t = this.selectedTownId;
            if (t != null && !t.isEmpty()) return t;
        }
        return null;
    }

    public final void loadTown(String townId) {
        // Binding comes before the id check, so even a call with an empty id leaves the views
        // bound.
        if (!this.initialized) {
            ensureInitialized();
        }
        if (townId == null || townId.isEmpty()) return;

        TownInfo bundle = TownInfoRepository.getInstance(getContext()).getTownInfo(townId);
        if (bundle != null) {
            // Failures while showing the town are swallowed, and the page keeps whatever it showed
            // before.
            try {
                showTown(bundle);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 重新整理當前鄉鎮天氣資訊。
     * <p>
     * 根據目前解析出的鄉鎮 ID，若與當前選取一致且資料未過期，則不會重新載入。
     * 否則會觸發相關資料的重新讀取。
     */
    public final void refreshTown() {
        String tid = this.resolveTownId();
        if (tid == null) return;
        // A town change skips the freshness check and always loads. For example, with
        // selectedTownId "A" and a resolved id of "B", selectTownId("B") runs and records "B".
        if (!tid.equals(this.selectedTownId)) {
            this.selectTownId(tid);
            return;
        }
        boolean needLoad = true;
        // The same town is reloaded unless ForecastManager reports its data for this id as fresh.
        // If that check throws, the page loads anyway.
        try {
            ForecastManager repo = ForecastManager.getInstance(this.getContext());
            if (repo.isFresh(1, tid)) {
                needLoad = false;
            }
        } catch (Exception ignored) {
        }
        if (needLoad) {
            this.loadTown(tid);
        }
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            try {
                // If bindViews or the lifecycle registration throws, initialized stays false and
                // the next call tries the whole sequence again.
                this.bindViews();
                if (this.getContext() instanceof LifecycleOwner) {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.getContext();
                    if (calendarInfoView != null) {
                        lifecycleOwner.getLifecycle().addObserver(calendarInfoView);
                    }
                }
                this.initialized = true;
                String pinned = this.pinnedTownId;
                // The pinned id is read once here, and the posted runnable carries that value even
                // if the pin changes before it runs.
                if (pinned != null) {
                    this.post(new HomePinnedTownRunnable(this, pinned, 0));
                }
                this.post(new HomeViewActionRunnable(this, 1));
            } catch (Exception ignored) {
            }
        }
    }

    public final void bindViews() {
        this.swipeRefresh = findViewById(ResourceIds3.swipe_refresh);
        // The same scroll view is handed to pendingActions, which onAttachedToWindow uses to
        // register its scroll listener.
        this.scrollView = findViewById(ResourceIds3.scrollview_content);
        this.pendingActions.scrollView = this.scrollView;
        this.itemContainer = findViewById(ResourceIds3.layout_home_item_container);
        this.townNowWeatherView = findViewById(ResourceIds3.town_now_weather_view);
        this.backgroundTitleView = findViewById(ResourceIds3.backgroundImageTitle);
        this.calendarInfoView = findViewById(ResourceIds3.calendar_info_view);
        if (this.calendarInfoView != null) {
            // Calendar date clicks go to a fresh listener that is given no reference to this view.
            this.calendarInfoView.setOnDateClickListener(new HomeCalendarDateClickListener());
        }

        this.headerPadding = findViewById(ResourceIds3.header_padding);
        this.topSpace = findViewById(ResourceIds3.top_space);
        this.hourlyChartView = findViewById(ResourceIds3.forecast_town_hourly_chart_view);
        this.oneWeekChartView = findViewById(ResourceIds3.forecast_town_one_week_dumbbell_channel_chart_view);
        this.cityWeatherAssistantView = findViewById(ResourceIds3.view_city_weather_assistant);

        if (this.cityWeatherAssistantView != null) {
            this.cityWeatherAssistantView.setReloadIcon((ImageView) findViewById(ResourceIds3.btn_assistant_reload));
        }

        if (this.cityWeatherAssistantView != null) {
            this.cityWeatherAssistantView.prepare();
        }
        sunCard = findViewById(ResourceIds3.home_sun_card);
        uviCard = findViewById(ResourceIds3.home_uvi_card);
        airQualityCard = findViewById(ResourceIds3.home_air_quality_card);
        ermiCard = findViewById(ResourceIds3.home_ermi_card);
        windCard = findViewById(ResourceIds3.home_wind_card);
        visibilityCard = findViewById(ResourceIds3.home_visibility_card);
        humidityCard = findViewById(ResourceIds3.home_humidity_card);
        pressureCard = findViewById(ResourceIds3.home_pressure_card);
        rainfallCard = findViewById(ResourceIds3.home_rainfall_card);
        moonCard = findViewById(ResourceIds3.home_moon_card);

        // Built after the cards are looked up, so it gets the current instances. Cards missing
        // from the layout are passed as null.
        cardGroup = new WeatherCardUpdater(
                this.getContext(),
                windCard,
                visibilityCard,
                humidityCard,
                pressureCard,
                rainfallCard
        );

        if (this.swipeRefresh != null) {
            this.swipeRefresh.setColorSchemeResources(
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light
            );
            // The refresh spinner starts at 500 px and ends at 700 px from the top, in raw pixels
            // with no density scaling.
            this.swipeRefresh.setProgressViewOffset(false, 500, 700);
            // Separate HomeRefreshListener instances serve as the child scroll-up check and as the
            // refresh handler.
            this.swipeRefresh.setOnChildScrollUpCallback(new HomeRefreshListener(this));
            this.swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));
        }

        if (this.scrollView != null) {
            View content = this.scrollView;
            // Each call adds another listener to the scroll view, and bindViews runs again after
            // every detach and reattach.
            content.addOnLayoutChangeListener(new HomeLayoutChangeListener(this, 1));
        }
    }

    public final void removeLayoutListener() {
        // The listener can only be removed through townNowWeatherView. If that view is null, the
        // reference is kept.
        if (this.layoutListener != null && this.townNowWeatherView != null) {
            this.townNowWeatherView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.layoutListener = null;
        }
    }

    public void setFollowCaptionHeight(boolean enable) {
        // Only switching on has an effect. false, a repeated true, or a missing caption view
        // change nothing, and the caption listener is added once at most.
        if (enable == this.followCaptionHeight) return;
        if (!enable) return;
        if (this.backgroundTitleView == null) return;
        this.followCaptionHeight = true;
        this.backgroundTitleView.addOnLayoutChangeListener(new HomeLayoutChangeListener(this, 0));
        this.adjustLayoutHeights();

    }

    public void setShowCalendarInfo(boolean show) {
        if (this.calendarInfoView != null) {
            this.calendarInfoView.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            // Before binding, the view is not found yet, so the change is posted to be tried again
            // later.
            post(new HomeVisibilityRunnable(this, show, 0));
        }
    }

    public void setShowHeaderPadding(boolean show) {
        if (this.headerPadding != null) {
            this.headerPadding.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            // As with the calendar, a header padding that is not yet bound gets the change applied
            // by a posted runnable.
            post(new HomeVisibilityRunnable(this, show, 1));
        }
    }

    public void setWeatherContentVisible(boolean show) {
        int vis = show ? View.VISIBLE : View.GONE;
        if (this.scrollView != null) {
            this.scrollView.setVisibility(View.VISIBLE);
        }
        if (this.pageView != null) {
            View layout = this.pageView.findViewById(ResourceIds3.home_layout);
            if (layout != null) {
                layout.setVisibility(vis);
            }
        }
        if (itemContainer != null) {
            itemContainer.setVisibility(vis);
        }
    }

    public NestedScrollView getScrollView() {
        return this.scrollView;
    }

    public void setSubtractHeaderInTopSpace(boolean enable) {
        this.subtractHeaderInTopSpace = enable;
        this.adjustLayoutHeights();
    }

    public final void adjustLayoutHeights() {

        // All four views must be bound and the scroll view must have a height. Otherwise nothing
        // changes and the layout listener stays to try again.
        if (this.topSpace == null || this.townNowWeatherView == null || this.headerPadding == null || this.scrollView == null) {
            return;
        }
        final int contentHeight = this.scrollView.getHeight();
        if (contentHeight <= 0) {
            return;
        }

        // Example: content 2000, header 100, location slot 150, now-weather 600, caption 50, tab
        // bar 150 gives a top space of 2000-100-150-600-50-150 = 950 px.
        int headerHeight = this.subtractHeaderInTopSpace ? this.headerPadding.getHeight() : 0;
        int locationHeaderHeight = 0;
        if (this.pageView != null) {
            View slot = this.pageView.findViewById(ResourceIds3.home_location_header_slot);
            // A GONE location slot adds nothing, but an INVISIBLE one still counts with its
            // height.
            if (slot != null && slot.getVisibility() != View.GONE) {
                locationHeaderHeight = slot.getHeight();
            }
        }

        final int townNowHeight = this.townNowWeatherView.getHeight();
        if (townNowHeight > 0) {
            int captionHeight = 0;
            if (this.backgroundTitleView != null && this.backgroundTitleView.getVisibility() == View.VISIBLE) {
                captionHeight = this.backgroundTitleView.getHeight();
                // A caption that has no height yet is measured directly, with the scroll view's
                // width as an upper bound, or unbounded when that width is 0.
                if (this.followCaptionHeight && captionHeight <= 0) {
                    int width = Math.max(0, this.scrollView.getWidth());
                    int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
                            : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    this.backgroundTitleView.measure(widthSpec, heightSpec);
                    captionHeight = this.backgroundTitleView.getMeasuredHeight();
                }
            }
            // 預留底部 TabBar 高度
            final int tabBarHeight = this.getResources().getDimensionPixelSize(Dimens.bottom_tab_bar_height);
            int spaceHeight = contentHeight - headerHeight - locationHeaderHeight - townNowHeight - captionHeight - tabBarHeight;
            // Clamped at 0 when the fixed parts are taller than the screen. For example, content
            // 1200 against 1400 of fixed parts gives 0, not -200.
            spaceHeight = Math.max(0, spaceHeight);

            ViewGroup.LayoutParams params = this.topSpace.getLayoutParams();
            params.height = spaceHeight;
            this.topSpace.setLayoutParams(params);

            // 扣除 header 時才調整 ScrollView 的 bottom padding
            if (this.subtractHeaderInTopSpace) {
                // With no spare space, the tab-bar height becomes bottom padding so the last
                // content can scroll clear of the tab bar. With space left, the padding is 0
                // because the spacer already fills that area.
                int bottomPadding = (spaceHeight == 0) ? tabBarHeight : 0;
                if (this.scrollView.getPaddingBottom() != bottomPadding) {
                    this.scrollView.setPadding(
                            this.scrollView.getPaddingLeft(),
                            this.scrollView.getPaddingTop(),
                            this.scrollView.getPaddingRight(),
                            bottomPadding
                    );
                }
            }

            if (this.calendarInfoView != null) {
                // The calendar's event area is capped at the same spare height, so it cannot push
                // the block past the screen.
                this.calendarInfoView.setEventAreaMaxHeight(spaceHeight);
            }
            // The listener is only dropped after a pass in which the now-weather view had a
            // height. Until then, each global layout can retry.
            this.removeLayoutListener();
        }
    }

    public void setFollowGpsOnly(boolean enable) {
        this.followGpsOnly = enable;
    }

    public final boolean updateGpsTownId(String tid) {
        if (tid == null || tid.isEmpty()) tid = null;
        // Empty ids are treated as null before comparing. For example, old "A" and new "" gives
        // true, and old null and new null gives false.
        boolean changed = (tid == null) ? (this.gpsTownId != null) : !tid.equals(this.gpsTownId);
        this.gpsTownId = tid;
        return changed;
    }

    public TextView getBackgroundTitleView() {
        TextView tv = this.backgroundTitleView;
        if (tv == null) {
            // Looked up on first use and cached, so callers can reach the caption before bindViews
            // has run.
            tv = this.findViewById(ResourceIds3.backgroundImageTitle);
            this.backgroundTitleView = tv;
        }
        return tv;
    }

    public FrameLayout getLocationHeaderSlot() {
        if (this.pageView == null) {
            return null;
        }
        // Returns null before inflation, otherwise whatever the layout holds under that id.
        return this.pageView.findViewById(ResourceIds3.home_location_header_slot);
    }

    public GlobalLayoutListener layoutListener;

    public String selectedTownId = null;

    /** Set while the home page is off screen (HomePageController.onPageHidden). */
    public boolean paused;

    /** The page went out of sight: its layout listener goes and queued card loads are dropped. */
    public final void stopTimers() {
        // The list and the count are cleared together so onLayout does not post a run for actions
        // that are gone.
        this.removeLayoutListener();
        ((ArrayList) this.pendingActions.actions).clear();
        this.pendingActions.pendingCount = 0;
    }

    /** Stops the humidity card's wave loop; it starts again when the drop is shown. */
    public final void stopAnimations() {
        if (this.humidityCard != null && this.humidityCard.dropView != null) {
            // Clearing the flag and removing the frame callback together stop the next frame from
            // being scheduled.
            this.humidityCard.dropView.animating = false;
            this.humidityCard.dropView.removeCallbacks(this.humidityCard.dropView.frameCallback);
        }
    }

    public void setLocation(Location location) {
        if (location != null) {
            location.getLatitude();
            location.getLongitude();
        }
    }

    public final void showTown(TownInfo bundle) {

        ((ArrayList) this.pendingActions.actions).clear();
        // Updates still queued for the previous town are dropped so they cannot overwrite the new
        // town's cards.
        this.pendingActions.pendingCount = 0;

        if (this.townNowWeatherView != null) {
            try {
                // The old listener is removed before a new one is added, so townNowWeatherView
                // never carries two. lastHeight is reset for the new content.
                this.removeLayoutListener();
                this.lastHeight = -1;
                this.layoutListener = new GlobalLayoutListener(4, this);
                this.townNowWeatherView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
                this.townNowWeatherView.bindTown(bundle.townId);
            } catch (Exception ignored) {
            }
        }

        // Each card update is tied to its card view, and a card missing from the layout is skipped
        // by queueAfterLayout.
        this.queueAfterLayout(this.sunCard, new HomeTownUpdateRunnable(this, bundle, 1));
        this.queueAfterLayout(this.moonCard, new HomeTownUpdateRunnable(this, bundle, 5));
        this.queueAfterLayout(this.uviCard, new HomeTownUpdateRunnable(this, bundle, 6));
        this.queueAfterLayout(this.airQualityCard, new HomeTownUpdateRunnable(this, bundle, 7));
        this.queueAfterLayout(this.ermiCard, new HomeTownUpdateRunnable(this, bundle, 8));
        if (this.cardGroup != null) {
            this.queueAfterLayout(this.windCard, new HomeTownUpdateRunnable(this, bundle, 9));
        }

        final ForecastTownHourlyChartView hr = this.hourlyChartView;
        HomeTownUpdateRunnable hourlyUpdate = new HomeTownUpdateRunnable(this, bundle, 0);
        if (hr != null) {
            // The charts' updates are wrapped together with the chart view in a TaskDispatcher
            // before they are queued, not queued directly.
            this.queueAfterLayout(hr, new TaskDispatcher(17, this, hr, hourlyUpdate));
        }

        final ForecastTownOneWeekDumbbellChannelChartView weekChart = this.oneWeekChartView;
        HomeTownUpdateRunnable weekUpdate = new HomeTownUpdateRunnable(this, bundle, 3);
        if (weekChart != null) {
            this.queueAfterLayout(weekChart, new TaskDispatcher(17, this, weekChart, weekUpdate));
        }
        // The city assistant is only updated for towns that have a cityId.
        if (bundle.cityId != null) {
            this.queueAfterLayout(this.cityWeatherAssistantView, new HomeTownUpdateRunnable(this, bundle, 4));
        }

        // Queued actions get a pass right away. The post on the scroll view gives any that were
        // not run another pass after the current message.
        this.pendingActions.processPending();

        View boundView = (View) this.scrollView;
        if (boundView != null) {
            boundView.post(new ActionRunnable2(11, this.pendingActions));
        }
    }

    /**
     * 統一背景圖與配色處理：調整字色與標題文字。
     */
    public final void applyBackgroundImage(BackgroundImageData data) {
        // The theme colour applies only when there is a background image and it supplies a text
        // colour. Otherwise text and icons go back to their default colours.
        boolean scrolled = data.hasBackgroundImage();
        boolean success = (scrolled && data.getTextColor() != null);
        if (success) {
            int color = data.getTextColor();
            this.applyForegroundColor(color);
        } else {
            this.resetForegroundColor();
        }

        if (this.backgroundTitleView != null) {
            ColorStateHelper.bindTitle(this.backgroundTitleView, data);
            // After the caption has its text and colour, a runnable is posted on it so it runs
            // once the caption has updated.
            if (this.backgroundTitleView != null) {
                final TextView tv = this.backgroundTitleView;
                tv.post(new HomeViewActionRunnable(this, 2));
            }
        }
    }

}
