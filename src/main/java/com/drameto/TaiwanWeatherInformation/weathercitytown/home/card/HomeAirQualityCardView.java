/*
 * A home-page card for air quality. The constructor inflates the layout and looks up its text
 * views and scale bar. It then gives the bar six resolved colours and the AQI breakpoint values.
 * loadAirQuality records the coordinates and starts an "obs_aqi_last" fetch through
 * ServiceFactory3, with a NearestSiteCardUpdater built from this card and the coordinates. A tap
 * runs HomeAirQualityCardTask with code 0, and the reload button goes through ReloadController
 * with a task built with code 1. reload() only acts once coordinates have been recorded.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.CardUtils;
import BriveVo.BriveVoResourceIds;
import BriveVo.HomeAirQualityCardTask;
import BriveVo.ReloadableCard;
import BriveVo.LayoutIds;
import BriveVo.NearestSiteCardUpdater;
import BriveVo.ReloadController;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.ServiceFactory3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityDataLast;

/**
 * Home-page air-quality card showing the latest AQI reading with its level,
 * description and a coloured scale bar.
 */
public class HomeAirQualityCardView extends FrameLayout implements ReloadableCard {
    public final TextView valueText;
    public final TextView levelText;
    public final TextView descText;
    public final TextView stationText;
    public final IndexScaleBar scaleBar;
    public final TextView timeText;
    /**
     * Holds the binding of the reload button; reload() triggers it.
     */
    public final ReloadController reloadController;

    // Coordinates of the last load, used for reload.
    public Double latitude;
    public Double longitude;

    // AQI breakpoints with their colours, level labels and descriptions.
    public static final double[] aqiBreakpoints = {50.0, 100.0, 150.0, 200.0, 300.0, 500.0};
    /**
     * The breakpoint, colour, level and description arrays are parallel by index, with six entries
     * each.
     */
    public static final int[] aqiColors = {
            BriveVoResourceIds.index_color_air_quality_AQI_bg_01,
            BriveVoResourceIds.index_color_air_quality_AQI_bg_02,
            BriveVoResourceIds.index_color_air_quality_AQI_bg_03,
            BriveVoResourceIds.index_color_air_quality_AQI_bg_04,
            BriveVoResourceIds.index_color_air_quality_AQI_bg_05,
            BriveVoResourceIds.index_color_air_quality_AQI_bg_06
    };
    public static final String[] aqiLevels = {
            "良好", "普通", "對敏感族群不健康", "對所有族群不健康", "非常不健康", "危險"
    };
    public static final String[] aqiDescriptions = {
            "空氣品質良好，適合戶外活動",
            "極少數敏感族群應留意身體狀況",
            "敏感族群應減少戶外活動",
            "一般民眾應減少戶外活動",
            "應避免戶外活動",
            "應留在室內並關閉門窗"
    };

    public HomeAirQualityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        // Converts 16 dp to pixels and truncates it; at density 2.0 this gives 32 px on every
        // side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        LayoutInflater.from(context).inflate(LayoutIds.view_home_air_quality_card, this, true);
        valueText = findViewById(ResourceIds3.aq_value);
        levelText = findViewById(ResourceIds3.aq_level);
        descText = findViewById(ResourceIds3.aq_desc);
        stationText = findViewById(ResourceIds3.aq_station);
        timeText = findViewById(ResourceIds3.aq_time);
        scaleBar = findViewById(ResourceIds3.aq_scale);
        // Resolve AQI colors once and push them to the scale bar.
        int[] resolved = new int[6];
        // The bound of 6 matches the length of aqiColors and of aqiBreakpoints, so each threshold
        // gets a colour.
        for (int i = 0; i < 6; i++) {
            // Resource IDs are turned into actual ARGB colours here, because the scale bar
            // receives plain colour values.
            resolved[i] = context.getColor(aqiColors[i]);
        }
        scaleBar.colors = resolved;
        scaleBar.thresholds = aqiBreakpoints;
        // Both arrays are assigned directly to the bar's fields, so it is invalidated to redraw
        // with them.
        scaleBar.invalidate();
        CardUtils.makeClickableWithRipple(this, "airquality", new HomeAirQualityCardTask(this, 0));
        // The reload controller is bound to a single button view.
        android.widget.ImageView[] reloadBtns = new android.widget.ImageView[]{findViewById(ResourceIds3.btn_card_reload)};
        reloadController = ReloadController.bindViews(new HomeAirQualityCardTask(this, 1), reloadBtns);
    }

    /**
     * Loads the latest air-quality readings for the given coordinates and
     * binds them to the card.
     */
    public final void loadAirQuality(double lat, double lng, boolean forceRefresh) {
        // The coordinates are stored before the fetch, so reload() can reload even if
        // starting the fetch throws.
        latitude = lat;
        longitude = lng;
        // Any exception thrown while building or starting the fetch is swallowed, so the card's
        // current views are left unchanged.
        try {
            ServiceFactory3.getInstance(getContext()).fetch(forceRefresh,
                    ServiceFactory3.createService(
                            getContext(),
                            "obs_aqi_last",
                            WeatherDataCache.listType(AirQualityDataLast.class),
                            new NearestSiteCardUpdater(this, lat, lng, 0),
                            null));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void reload() {
        // Until loadAirQuality has run at least once, both fields are null and reload() does
        // nothing.
        if (latitude != null && longitude != null) {
            reloadController.fireReload();
        }
    }
}
