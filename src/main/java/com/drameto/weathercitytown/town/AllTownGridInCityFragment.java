package com.drameto.weathercitytown.town;

import BriveVo.AndroidSchedulers;
import BriveVo.AppConfig;
import BriveVo.ApiResponseHandler;
import BriveVo.BaseFragment;
import BriveVo.EarthquakeApiRequest;
import BriveVo.FavoriteDbHelper;
import BriveVo.GoogleMapWrapper;
import BriveVo.ItemClickListener;
import BriveVo.MapReadyListener;
import BriveVo.ResponseSubscriber;
import BriveVo.Schedulers;
import BriveVo.TownClickListener;
import BriveVo.TownGridAdapter;
import BriveVo.TownLongClickListener;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.knylibrary.view.ExpandableHeightGridView;
import com.drameto.weathercitytown.R;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.ArrayList;

public class AllTownGridInCityFragment extends BaseFragment {
    public static final int INITIAL_INDEX = 0;

    public GoogleMapWrapper dataLoader;
    public ArrayList townItems;
    public ExpandableHeightGridView townGridView;
    public View rootView;
    public String cityId;

    /**
     * Flips the favorite state of the town at this grid position. A town_favorite row is inserted
     * when none exists for its town id; otherwise rows with that id are deleted. Returns false,
     * with the database left unchanged, only when there is no adapter or no item at the position.
     */
    public static boolean toggleFavorite(AllTownGridInCityFragment fragment, int position) {
        final ExpandableHeightGridView townGridView = fragment.townGridView;
        final Context context = fragment.context;

        boolean handled = false;
        Adapter adapter = townGridView.getAdapter();
        if (adapter != null) {
            final TownNowItem townItem =
                    (TownNowItem) adapter.getItem(position);

            if (townItem != null) {
                FavoriteDbHelper db = new FavoriteDbHelper(context, 13);

                if (db.findFavorite(townItem.getTownId()) == null) {
                    String cityId = townItem.getCityId();
                    String cityName = townItem.getCityName();
                    String townId = townItem.getTownId();
                    String townName = townItem.getTownName();
                    SQLiteDatabase database = (SQLiteDatabase) db.database;
                    // The lookup is repeated just before the insert, so this path adds a row only
                    // while none exists for the town.
                    if (database != null && db.findFavorite(townId) == null) {
                        database.execSQL("INSERT INTO town_favorite (CITYID, CITYNAME, TOWNID, TOWNNAME) values(?, ?, ?, ?)",
                                new Object[]{cityId, cityName, townId, townName});
                    }
                } else {
                    String townId = townItem.getTownId();
                    if (townId != null && townId.trim() != "") {
                        SQLiteDatabase database = (SQLiteDatabase) db.database;
                        if (database != null) {
                            database.execSQL("delete from town_favorite where TOWNID=?", new String[]{townId});
                        }
                    }
                }
                // The helper is closed before refreshTownGrid, which opens its own helper to read
                // the updated favorites.
                db.close();

                fragment.refreshTownGrid();
                handled = true;
            }
        }

        return handled;
    }

    /**
     * A null cityId is ignored and the previous city is kept. Before the fragment is ready, only
     * the id is stored and loadPending is set, so no request is sent.
     */
    public final void loadTownsForCity(String cityId) {
        final boolean isReady = this.isReady;
        if (cityId == null) {
            return;
        }

        this.cityId = cityId;
        if (!isReady) {
            this.loadPending = true;
            return;
        }

        Context context = this.context;
        boolean isDebugFirebase = AppConfig.isDebug;
        EarthquakeApiRequest apiRequest = new EarthquakeApiRequest(context, "https://cdn.weather-api.example/");
        // A cached response may be served, because a refresh is not forced.
        apiRequest.cacheEnabled = true;
        apiRequest.forceRefresh = false;
        apiRequest.apiService.getTownsByCity(cityId)
                .subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber(
                        apiRequest,
                        new ItemClickListener(
                                3,
                                this
                        ),
                        16
                ));
    }

    /**
     * Does nothing until town items have been loaded. Each item's favorite flag is recomputed,
     * then a new adapter replaces the old one.
     */
    public final void refreshTownGrid() {
        if (this.townItems == null) {
            return;
        }

        FavoriteDbHelper db = new FavoriteDbHelper(this.context, 13);
        ArrayList<MyFavoriteLocationItem> favoriteItems
                = db.getAllFavorites();
        db.close();

        for (Object object : this.townItems) {
            TownNowItem townItem = (TownNowItem) object;
            // If no favorite list comes back, the existing flags are left as they are.
            if (favoriteItems != null) {
                // indexOf compares with equals, so the match depends on how MyFavoriteLocationItem
                // defines equality for a probe that carries only the town id.
                MyFavoriteLocationItem favoriteItem = new MyFavoriteLocationItem();
                favoriteItem.setTownId(townItem.getTownId());
                townItem.isFavorite =
                        favoriteItems.indexOf(favoriteItem) >= 0;
            }
        }

        Context context = this.context;
        ArrayList items = this.townItems;
        TownGridAdapter townGridAdapter = new TownGridAdapter();
        townGridAdapter.items = new ArrayList<>();
        townGridAdapter.loaded = false;
        townGridAdapter.context = context;
        if (items == null) {
            townGridAdapter.items = new ArrayList<>();
        } else {
            townGridAdapter.items = items;
        }
        townGridAdapter.loaded = true;

        this.townGridView.setAdapter(townGridAdapter);
        townGridAdapter.listener = new MapReadyListener(4, this);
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

        // Inflated without a parent, so the root view's layout_ attributes are not applied.
        this.rootView = inflater.inflate(R.layout.fragment_forecast_one_city_all_town_grid, null);

        this.townGridView = rootView.findViewById(R.id.town_gridview);
        this.townGridView.setFocusable(false);
        this.townGridView.setExpanded(true);

        townGridView.setOnItemClickListener(
                new TownClickListener(
                        1,
                        this
                )
        );

        townGridView.setOnItemLongClickListener(
                new TownLongClickListener(
                        this
                )
        );

        setupSwipeRefresh(rootView,
                new ApiResponseHandler(
                        2,
                        this
                )
        );

        return this.rootView;
    }

}
