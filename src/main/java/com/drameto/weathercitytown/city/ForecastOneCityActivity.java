/*
 * Shows one city's forecast page. onCreate reads the cityId extra, looks up the city name in the
 * CITY table and uses it as the title. It also wires the town grid fragment, loads a blurred,
 * darkened background image and requests banner and interstitial ads. Each time the activity
 * resumes, onResume passes cityId to four fragments: today/tomorrow, one week, weather assistant
 * and the town grid. The town grid is first filled from the TOWN table, then asked to load the
 * current town data.
 */
package com.drameto.weathercitytown.city;

import BriveVo.ActivityCallback;
import BriveVo.AdBaseActivity;
import BriveVo.AppPrefs;
import BriveVo.CityInfoRepository;
import BriveVo.DbHelper;
import BriveVo.ImageConfig;
import BriveVo.ImageLoadOptions;
import BriveVo.ImageOptions;
import BriveVo.ImageScaleStrategy;
import BriveVo.LayoutIds;
import BriveVo.StringUtil;
import BriveVo.ViewIds;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.load.MultiTransformation;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;
import com.drameto.weathercitytown.town.AllTownGridInCityFragment;

import java.util.ArrayList;
import java.util.HashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;

public class ForecastOneCityActivity extends AdBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public String cityId;
    public String cityName;

    public FrameLayout imageFrameLayout;


    public ForecastOneCityActivity() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_forecast_one_city);

        Toolbar _toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NotifyScrollView notifyScrollView = findViewById(ViewIds.notify_scroll_view);
        imageFrameLayout = findViewById(ViewIds.image_frame_layout);
        ImageView topImageView = findViewById(ViewIds.top_image_view);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        LinearLayout contentLinearLayout = findViewById(ViewIds.content_linear_layout);
        cityId = getExtra("cityId", null);

        if (cityId == null) {
            finish();
        }

        DbHelper dbHelper = new DbHelper(this);
        // dbHelper.database may be null, and in that case no name map is built and cityName
        // becomes null.
        SQLiteDatabase database = (SQLiteDatabase) dbHelper.database;
        HashMap<String, String> cityNameMap;
        if (database != null) {
            Cursor cursor;
            try {
                // A failed query is printed and treated like an empty result, so cityNameMap stays
                // null.
                cursor = database.rawQuery("SELECT * FROM CITY ORDER BY ID ", null);
            } catch (Exception e) {
                e.printStackTrace();
                cursor = null;
            }
            if (!DbHelper.isCursorEmpty(cursor)) {
                cityNameMap = new HashMap<>();
                // Rows come in ID order. If two rows share a CITY_ID, the later row's name
                // replaces the earlier one in the map.
                do {
                    String id = cursor.getString(cursor.getColumnIndex("CITY_ID"));
                    String name = cursor.getString(cursor.getColumnIndex("CITY_NAME"));
                    if (name != null) {
                        // 縣市名稱統一使用「台」
                        name = name.replace("臺", "台");
                    }
                    cityNameMap.put(id, name);
                } while (cursor.moveToNext());
            } else {
                cityNameMap = null;
            }
        } else {
            cityNameMap = null;
        }
        // An id that is absent from CITY, or a missing map, gives a null cityName.
        cityName = cityNameMap == null ? null : cityNameMap.get(cityId);
        dbHelper.closeDatabase();

        if (cityName == null) {
            finish();
        }

        this.setTitle(cityName);

        AllTownGridInCityFragment allTownGridInCityFragment = (AllTownGridInCityFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_all_town_grid);
        // The layout must contain this fragment; otherwise findFragmentById returns null and this
        // assignment throws.
        allTownGridInCityFragment.activityCallback = new ActivityCallback(23, this);

        // Any Exception or Error while fetching or loading the background image is printed and
        // ignored, so the page still opens without the image.
        try {
            AppPrefs.getInstance();
            ImageConfig.getInstance();
            String cityInfoUrl = CityInfoRepository.getCityInfo(cityId, null).getImageUrl();

            // An empty URL leaves the background view as the layout defines it.
            if (StringUtil.isEmpty(cityInfoUrl) == false) {
                // The options skip the memory cache and center-crop the image. They then apply a
                // blur of radius 20 followed by a brightness shift of -0.3, which darkens the
                // image.
                ImageOptions options = new ImageOptions()
                        .set(ImageLoadOptions.formatKey, ImageLoadOptions.preferredFormat)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(ImageScaleStrategy.DEFAULT_STRATEGY)
                        .centerCrop()
                        .transform(new MultiTransformation<>(
                                new BlurTransformation(20),
                                new BrightnessFilterTransformation(-0.3f)
                        ));

                CityInfoRepository.loadImage(this, cityInfoUrl, findViewById(ViewIds.backgroundImage), options);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // Ads are requested last, after the page content is set up.
        loadBannerAd("YOUR_BANNER_AD_UNIT_ID");
        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Every resume passes cityId to each fragment again. A fragment whose layout is not ready
        // yet stores the id and loads after layout.
        OneCityTodayTomorrowGridFragment oneCityTodayTomorrowGridFragment = (OneCityTodayTomorrowGridFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_one_city_today_tomorrow_grid);
        oneCityTodayTomorrowGridFragment.loadTodayTomorrow(cityId);

        ForecastCityOneWeekFragment forecastCityOneWeekFragment = (ForecastCityOneWeekFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_city_one_week);
        forecastCityOneWeekFragment.loadCityWeek(cityId);

        ForecastCityWeatherAssistantFragment forecastCityWeatherAssistantFragment = (ForecastCityWeatherAssistantFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_city_weather_assistant);
        forecastCityWeatherAssistantFragment.loadWeatherAssistant(cityId);

        AllTownGridInCityFragment allTownGridInCityFragment = (AllTownGridInCityFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_all_town_grid);

        // 從資料庫讀取此縣市的所有鄉鎮
        if (cityId != null) {
            DbHelper dbHelper = new DbHelper(allTownGridInCityFragment.context);
            SQLiteDatabase database = (SQLiteDatabase) dbHelper.database;
            ArrayList<TownInfo> townInfoItems = null;
            if (database != null) {
                Cursor cursor;
                try {
                    // Towns are selected through the bound CITY_ID parameter and sorted by ZIP3,
                    // and that order becomes the grid order.
                    cursor = database.rawQuery("SELECT * FROM TOWN WHERE CITY_ID=?  ORDER BY ZIP3 ;", new String[]{cityId});
                } catch (Exception e) {
                    e.printStackTrace();
                    cursor = null;
                }
                if (!DbHelper.isCursorEmpty(cursor)) {
                    townInfoItems = new ArrayList<>();
                    do {
                        townInfoItems.add(DbHelper.toTownInfoItem(cursor));
                    } while (cursor.moveToNext());
                    cursor.close();
                }
            }
            dbHelper.closeDatabase();
            // townNowItems is replaced with a fresh list on every resume, so towns from an earlier
            // pass never remain. If the query returns no rows, the list stays empty.
            allTownGridInCityFragment.townNowItems = new ArrayList<>();
            if (townInfoItems != null) {
                for (TownInfo townInfoItem : townInfoItems) {
                    // Items are built from ids and names alone, before any town data is requested.
                    TownNowItem townNowItem = new TownNowItem(townInfoItem.cityId, townInfoItem.cityName, townInfoItem.townId, townInfoItem.townName);
                    allTownGridInCityFragment.townNowItems.add(townNowItem);
                }
            }
            // The grid is drawn from these items first, and only then does loadTownNow(cityId) ask
            // for their current data.
            allTownGridInCityFragment.updateTownGrid();
        }
        allTownGridInCityFragment.loadTownNow(cityId);


    }
}
