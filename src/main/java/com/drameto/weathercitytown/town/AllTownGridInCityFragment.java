/*
 * Shows the towns of one county as a grid of cards and keeps each card's favorite star in step
 * with the local favorites database. loadTownsForCity stores the county id and, once layout has
 * completed, asks the weather API for the county's current town conditions. The result replaces
 * townItems, and refreshTownGrid marks favorites and installs a new adapter. A request made before
 * layout only sets the pending flag, and the global-layout callback set up in onCreateView repeats
 * it. toggleFavorite, reached by a long press or a star click, adds or removes one favorite row
 * and then rebuilds the grid.
 */
package com.drameto.weathercitytown.town;


import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.common.db.TownFavoriteDB;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTownNowInCityByMapListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.knylibrary.view.ExpandableHeightGridView;
import com.drameto.weathercitytown.R;
import com.drameto.weathercitytown.town.Adapater.TownOfOneCityGridAdapter;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.ArrayList;
import java.util.HashMap;

public class AllTownGridInCityFragment extends BaseFragment {
    public static final int INITIAL_INDEX = 0;

    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds TownNowItem elements. It is null until the first successful load, and refreshTownGrid
     * does nothing while it is null. Each element's isFavorite flag is rewritten on every refresh.
     */
    public ArrayList townItems;
    public ExpandableHeightGridView townGridView;
    public View rootView;
    /**
     * Last county id passed to loadTownsForCity; the pull-to-refresh and the deferred layout load
     * reuse it.
     */
    public String cityId;

    /**
     * Looks the town up again by adapter position. A town with no favorite row gets one with its
     * county and town names and ids; otherwise its row is removed by town id. Returns true only
     * when both an adapter and an item at that position exist.
     */
    public static boolean toggleFavorite(AllTownGridInCityFragment fragment, int position) {
        final ExpandableHeightGridView townGridView = fragment.townGridView;
        final Context context = fragment.getContext();

        boolean handled = false;
        Adapter adapter = townGridView.getAdapter();
        if (adapter != null) {
            final TownNowItem townItem =
                    (TownNowItem) adapter.getItem(position);

            if (townItem != null) {
                // The database is opened per call and closed before refreshTownGrid opens its own
                // connection.
                TownFavoriteDB db = new TownFavoriteDB(context);

                if (db.getFavoriteTown(townItem.getTownId()) == null) {
                    String cityId = townItem.getCityId();
                    String cityName = townItem.getCityName();
                    String townId = townItem.getTownId();
                    String townName = townItem.getTownName();
                    db.addFavorite(cityId, cityName, townId, townName);
                } else {
                    String townId = townItem.getTownId();
                    if (townId != null && townId.trim() != "") {
                        db.removeFavorite(townId);
                    }
                }
                db.close();

                // The whole adapter is replaced rather than one card being updated, so every star
                // is recomputed.
                fragment.refreshTownGrid();
                handled = true;
            }
        }

        return handled;
    }

    /**
     * A null id is ignored. Before layout completes, the method only remembers the id and raises
     * the pending-load flag; the onGlobalLayout callback clears that flag and calls back here.
     */
    public final void loadTownsForCity(String cityId) {
        final boolean isReady = isLayoutCompleted();
        if (cityId == null) {
            return;
        }

        // Stored before the readiness check so the deferred load and later refreshes use this id.
        this.cityId = cityId;
        if (!isReady) {
            setNeedLoadData(true);
            return;
        }

        Context context = getContext();
        WeatherApiClient apiRequest = new WeatherApiClient(context, Config.API_HOST, "Example Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_ALL_TOWN_NOW_IN_CITY, false);
        // A cached response may be served, because a refresh is not forced. The towns fill the
        // grid (with their favorite stars) and end a pull-to-refresh.
        apiRequest.LoadTownNowInCity(cityId, new LoadTownNowInCityByMapListener() {
            @Override
            public void onData(HashMap<String, TownNowItem> townNowItemHashMap) {
                // Stopped before the null check, so an empty response still ends the spinner.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
                if (townNowItemHashMap == null) return;
                // HashMap values come in no defined order, so the grid order is not sorted by town
                // id or name.
                townItems = new ArrayList(townNowItemHashMap.values());
                refreshTownGrid();
            }

            @Override
            public void onFailed() {
                // On failure the previous grid stays as it was.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Matching uses indexOf with a probe item that holds only the town id, so it relies on
     * MyFavoriteLocationItem.equals. For example, a town with id X is starred when some stored row
     * equals a probe whose town id is X.
     */
    public final void refreshTownGrid() {
        if (this.townItems == null) {
            return;
        }

        TownFavoriteDB db = new TownFavoriteDB(getContext());
        ArrayList<MyFavoriteLocationItem> favoriteItems
                = db.loadAllItem();
        db.close();

        for (Object object : this.townItems) {
            TownNowItem townItem = (TownNowItem) object;
            // When loadAllItem returns null, each town keeps the flag from the previous refresh.
            if (favoriteItems != null) {
                MyFavoriteLocationItem favoriteItem = new MyFavoriteLocationItem();
                favoriteItem.setTownId(townItem.getTownId());
                townItem.isFavorite =
                        favoriteItems.indexOf(favoriteItem) >= 0;
            }
        }

        Context context = getContext();
        ArrayList items = this.townItems;
        TownOfOneCityGridAdapter townGridAdapter = new TownOfOneCityGridAdapter(context, items);
        townGridAdapter.setShowFavoriteStar(true);

        this.townGridView.setAdapter(townGridAdapter);
        // The star of a card flips that town's favorite state.
        townGridAdapter.setOnFavoriteClickListener(new TownOfOneCityGridAdapter.OnFavoriteClickListener() {
            @Override
            public void OnFavoriteClickListener(TownNowItem item, int position) {
                // Only the position is passed on; toggleFavorite reads the town from the grid's
                // current adapter, not from the item given here.
                toggleFavorite(AllTownGridInCityFragment.this, position);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        this.rootView = inflater.inflate(R.layout.fragment_forecast_one_city_all_town_grid, null);

        this.townGridView = rootView.findViewById(R.id.town_gridview);
        this.townGridView.setFocusable(false);
        this.townGridView.setExpanded(true);

        // A tapped town opens its forecast; a long press flips its favorite state.
        townGridView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        TownNowItem town = (TownNowItem) parent.getAdapter().getItem(position);
                        if (town == null) return;
                        Intent intent = new Intent(getContext(), ForecastOneTownActivity.class);
                        // The town id is the only extra; ForecastOneTownActivity looks the town up
                        // from it under this same key.
                        intent.putExtra("townId", town.getTownId());
                        startActivity(intent);
                    }
                }
        );

        townGridView.setOnItemLongClickListener(
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // The press counts as consumed only when a town was actually toggled.
                        return toggleFavorite(AllTownGridInCityFragment.this, position);
                    }
                }
        );

        // Pulling down reloads the county's towns; a county that arrived before the first layout
        // is loaded then.
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // The listener is attached only when the layout has this view; the load callbacks also
        // check it for null.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadTownsForCity(cityId);
                }
            });
        }
        // Runs on layout passes. Clearing the flag before loading makes one early request produce
        // exactly one load.
        this.monitorOnGlobalLayout(rootView, () -> {
            if (isNeedLoadData()) {
                setNeedLoadData(false);
                loadTownsForCity(cityId);
            }
        });

        return this.rootView;
    }

}
