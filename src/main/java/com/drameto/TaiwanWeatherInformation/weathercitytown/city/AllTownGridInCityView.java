/*
 * Shows the towns of one city in a RecyclerView that switches between a multi-column grid and a
 * single-column list with a header row. initView registers with the favorites manager, inflates
 * the layout, sizes the grid from the available width and restores the saved layout mode.
 * loadTowns fetches the county's current data as an RxJava Single on the io scheduler and observes
 * it on the Android main thread through callbacks built around a cache-keyed listener; calls made
 * before `ready` is true only record the city and set pendingLoad. refreshAdapter copies each
 * item's favorite flag from the manager and then creates or updates the adapter, and favorite
 * messages and lifecycle callbacks rerun it.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.city;

import BriveVo.AdListListener;
import BriveVo.BaseEewView;
import BriveVo.ButtonClickListener;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import BriveVo.CrashReport2;
import BriveVo.Dispatcher2;
import BriveVo.FavoriteEvent;
import BriveVo.FavoriteTownManager;
import BriveVo.WeatherApi;
import BriveVo.ForecastCallback;
import BriveVo.ForecastListener;
import BriveVo.GlobalLayoutCallback;
import BriveVo.WeatherDataMapper;
import BriveVo.LayoutChangeListener;
import BriveVo.LayoutIds;
import BriveVo.MapDrawableIds;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import io.reactivex.schedulers.Schedulers;
import BriveVo.ServiceFactory3;
import BriveVo.SessionListener;
import BriveVo.SettingsStore;
import BriveVo.SpacingDecoration;
import BriveVo.StringIds;
import BriveVo.TownNowAdapter;
import BriveVo.TownViewListener;
import com.google.gson.reflect.TypeToken;
import BriveVo.ApiClient;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.CountyNow;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AllTownGridInCityView extends BaseEewView implements
        SessionListener, AdListListener {

    public RecyclerView townRecyclerView;
    public GridLayoutManager gridLayoutManager;
    public ImageButton layoutModeButton;
    /**
     * Valid modes are 0 (grid) and 1 (list); initView falls back to this value for any other saved
     * number.
     */
    public static final int DEFAULT_LAYOUT_MODE = 0;
    public View columnHeader;
    public int layoutMode = DEFAULT_LAYOUT_MODE;

    public TownNowAdapter adapter;
    public ArrayList<TownNowItem> townItems;
    public FavoriteTownManager favoriteManager;
    public String cityCode;
    /**
     * loadTowns does nothing but record the request while this is false; pendingLoad marks that
     * such a request was made.
     */
    public boolean ready = false;
    public boolean pendingLoad = false;

    public CrashReport2 itemClickListener;


    public void setOnItemClickListener(CrashReport2 listener) {
        this.itemClickListener = listener;
    }
    
    public AllTownGridInCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void initView() {
        favoriteManager = FavoriteTownManager.getInstance(getContext());
        // Registration here is undone in onDetachedFromWindow, which removes this view from the
        // manager's listener list.
        favoriteManager.addListener(this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_all_town_grid_in_city, this, true);
        townRecyclerView = findViewById(ResourceIds3.town_recyclerview);
        columnHeader = findViewById(ResourceIds3.list_column_header);
        Object unused = GridLayoutManager.DEFAULT_SPAN_COUNT;
        getContext();
        int initialSpan = 1;
        // Column width is 112dp rounded to pixels, e.g. 1080px at density 2.625 gives 294px and
        // 1080/294 = 3 columns; an unlaid-out recycler (width 0) falls back to the screen width,
        // and Math.max keeps at least one column.
        if (townRecyclerView != null && townRecyclerView.getWidth() > 0) {
            initialSpan = Math.max(1, townRecyclerView.getWidth() / Math.round(112 * getResources().getDisplayMetrics().density));
        } else {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            initialSpan = Math.max(1, screenWidth / Math.round(112 * getResources().getDisplayMetrics().density));
        }
        gridLayoutManager = new GridLayoutManager(getContext(), initialSpan);
        townRecyclerView.setLayoutManager(gridLayoutManager);
        townRecyclerView.addItemDecoration(new SpacingDecoration(0, this));
        layoutModeButton = findViewById(ResourceIds3.button_layout_mode);
        int saved = SettingsStore.getInstance(getContext(), "city_layout_prefs").getInt("town" + "_layout_mode", DEFAULT_LAYOUT_MODE);
        // A saved value outside 0 and 1 is replaced by the default, so the rest of the view only
        // ever sees grid or list.
        layoutMode = saved == 0 || saved == 1 ? saved : DEFAULT_LAYOUT_MODE;
        setLayoutMode(layoutMode);
        if (layoutModeButton != null) {
            layoutModeButton.setOnClickListener(new ButtonClickListener(1, this));
        }
        townRecyclerView.addOnLayoutChangeListener(new LayoutChangeListener(1, this));

        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, 0));
    }

    public final void setLayoutMode(int mode) {
        this.layoutMode = mode;
        // Mode 1 is the list layout, anything else the grid layout.
        boolean isList = (mode == 1);
        
        // The adapter is rebound only when its layout type actually differs, avoiding a full
        // refresh when the mode is reapplied unchanged.
        if (adapter != null && adapter.layoutType != mode) {
            adapter.layoutType = mode;
            adapter.notifyDataSetChanged();
        }
        
        if (columnHeader != null) {
            columnHeader.setVisibility(isList ? View.VISIBLE : View.GONE);
        }
        
        if (townRecyclerView != null) {
            int pl = townRecyclerView.getPaddingTop();
            int pb = townRecyclerView.getPaddingBottom();
            townRecyclerView.setBackgroundResource(
                isList ? MapDrawableIds.bg_list_card : 0);

            // Horizontal padding is cleared while the current top and bottom padding are kept.
            townRecyclerView.setPadding(0, pl, 0, pb);

            // The spacing decoration must recompute item offsets because the same items now sit in
            // a different layout.
            townRecyclerView.invalidateItemDecorations();

        }
        
        if (gridLayoutManager != null) {
            int spanCount;
            if (isList) {
                spanCount = 1;
            } else {
                RecyclerView rv = townRecyclerView;
                int rvWidth = rv != null && rv.getWidth() > 0
                        ? rv.getWidth()
                        : getResources().getDisplayMetrics().widthPixels;
                // If both the recycler and the display report 0, the Math.max below still yields
                // one column instead of dividing to 0.
                if (rvWidth <= 0) rvWidth = getResources().getDisplayMetrics().widthPixels;
                spanCount = Math.max(1, rvWidth / Math.round(112 * getResources().getDisplayMetrics().density));
            }
            // setSpanCount is skipped when unchanged so no relayout is requested for the same
            // column count.
            if (spanCount != gridLayoutManager.getSpanCount()) {
                gridLayoutManager.setSpanCount(spanCount);
            }
        }
        if (layoutModeButton != null) {
            // The button shows the icon of the mode it switches to: list mode shows the grid icon
            // and vice versa.
            layoutModeButton.setImageResource(isList
                ? ResourceDrawables.ic_layout_grid
                : ResourceDrawables.ic_layout_list);
            layoutModeButton.setContentDescription(getContext().getString(
                isList ? StringIds.city_layout_toggle_card : StringIds.city_layout_toggle_list));
        }
    }

    @Override
    public final void applyForegroundColor(int scrollY) {
    }

    @Override
    public final void resetForegroundColor() {
    }

    public final void toggleFavorite(int position, String source) {
        // Out-of-range positions, or a call before the adapter or items exist, are ignored.
        if (adapter == null || townItems == null || position < 0 || position >= townItems.size()) return;
        TownNowItem item = townItems.get(position);
        if (item == null || favoriteManager == null) return;
        
        // The state is read before toggling so that an unchanged result (null or empty town id)
        // can be detected and no event sent.
        boolean oldState = favoriteManager.isFavorite(item.getTownId());
        String toggledId = item.getTownId();
        if (toggledId != null && !toggledId.isEmpty()) {
            if (favoriteManager.isFavorite(toggledId)) {
                favoriteManager.removeFavorite(toggledId);
            } else {
                favoriteManager.addFavorite(toggledId);
            }
        }
        
        try {
            boolean newState = favoriteManager.isFavorite(item.getTownId());
            if (newState == oldState) return;
            
            Context ctx = getContext();
            String townId = item.getTownId();
            if (ctx != null && townId != null && !townId.isEmpty()) {
                Context appCtx = ctx.getApplicationContext();
                // The event uses the application context, so it does not hold on to this view's
                // context.
                Dispatcher2.dispatch(new FavoriteEvent(0, appCtx, townId, "forecast_city", source, newState));
            }
        } catch (Exception | Error e) {
        }
    }

    public void loadTowns(String cityCode, boolean forceRefresh) {
        boolean isReady = ready;
        if (cityCode == null) return;
        // The code is stored even when not ready, so a deferred load knows which city to fetch.
        this.cityCode = cityCode;
        if (!isReady) {
            pendingLoad = true;
            return;
        }

        ApiClient manager = ServiceFactory3.getInstance(getContext());
        Context context = getContext();
        // Results are cached per city under "city_townnow:" plus the code, as a map from String to
        // TownNowItem.
        String cacheKey = "city_townnow:".concat(cityCode);
        WeatherDataCache cache = WeatherDataCache.instance;
        ForecastListener callback = ServiceFactory3.createService(
            context,
            cacheKey,
            TypeToken.getParameterized(HashMap.class, String.class, TownNowItem.class).getType(),
            new TownViewListener(this),
            null
        );
        WeatherApi api = manager.api;
        Single<CountyNow> apiCall = forceRefresh 
                ? api.getCountyNowForced(cityCode) 
                : api.getCountyNow(cityCode);
        Single mapped = apiCall.map(new WeatherDataMapper(21))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The two ForecastCallback wrappers share one listener and are passed as the success and
        // error consumers of subscribe.
        mapped.subscribe(new ForecastCallback(callback, 2),
                           new ForecastCallback(callback, 3));
    }

    



    public final void refreshAdapter() {
        // Without items or a manager nothing is shown or updated; the adapter is created only once
        // items exist.
        if (townItems == null || favoriteManager == null) return;

        for (TownNowItem item : townItems) {
            // Favorite flags are re-read for every item on each call, so changes made elsewhere
            // show up.
            item.isFavorite = favoriteManager.isFavorite(item.getTownId());
        }

        TownNowAdapter adapter = this.adapter;
        // First call: builds the adapter with favorites shown, the three click hooks routed to
        // this view and the current layout mode; townRecyclerView must already exist, so initView
        // has to run first.
        if (adapter == null) {
            Context cxt = getContext();
            ArrayList<TownNowItem> datas = townItems;
            TownNowAdapter created = new TownNowAdapter();
            created.towns = new ArrayList<>();
            created.showFavorites = false;
            created.layoutType = 0;
            created.context = cxt;
            created.towns = datas != null ? datas : new ArrayList<>();
            this.adapter = created;
            adapter = created;
            adapter.showFavorites = true;
            adapter.onTownSelect = new TownViewListener(this);
            adapter.onStarClick = new TownViewListener(this);
            adapter.onFavoriteToggle = new TownViewListener(this);
            
            int mode = layoutMode;
            if (adapter.layoutType != mode) {
                adapter.layoutType = mode;
                adapter.notifyDataSetChanged();
            }

            townRecyclerView.setAdapter(this.adapter);
        } else {
            ArrayList<TownNowItem> datas = townItems;
            // Later calls swap in the current list and rebind everything.
            adapter.towns = datas != null ? datas : new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onMessage(String message) {
        refreshAdapter();
    }

    @Override
    public final void onStart() {
        refreshAdapter();
    }

    @Override
    public final void onStop() {
        refreshAdapter();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (favoriteManager != null) {
            CopyOnWriteArrayList listeners = favoriteManager.listeners;
            listeners.remove(this);
            listeners.size();
        }
    }
}
