/*
 * Shows the UV index from a nearby station. The constructor inflates the layout and looks up its
 * views. It registers two UviCardAction instances on this card: one (argument 0) as a ripple click
 * action, and one (argument 1) bound through ReloadController to the card's reload button. loadUvi
 * stores the coordinates and asks the ApiClient from ServiceFactory3 for nearby UV data. It passes
 * a service built with a coordinate-based cache key, the UVIDataLast type and a NearestWeatherTask
 * that points back at this card. reload only does anything once loadUvi has stored coordinates.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.NearestWeatherTask;
import BriveVo.ApiClient;
import BriveVo.CardUtils;
import BriveVo.ResourceDrawables;
import BriveVo.LayoutIds;
import BriveVo.ReloadController;
import BriveVo.ReloadableCard;
import BriveVo.UviCardAction;
import BriveVo.ViewIds;
import BriveVo.ServiceFactory3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;

import java.util.Locale;

/**
 * 紫外線指數卡: 數值、等級、說明、測站、時間與彩色分級條。
 * 支援主畫面單一刷新按鈕。
 */
public class HomeUviCardView extends FrameLayout implements ReloadableCard {

    public static final int ZERO_VALUE = 0;

    public final TextView valueView;
    public final TextView levelView;
    public final TextView descView;
    public final TextView stationView;
    public final TextView timeView;
    public final UviScaleBar scaleBar;

    public Double latitude;
    public Double longitude;
    public final ReloadController reloadBinder;

    public HomeUviCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        int dp16 = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(dp16, dp16, dp16, dp16);

        LayoutInflater.from(context).inflate(LayoutIds.view_home_uvi_card, this, true);

        valueView = findViewById(ViewIds.uvi_value);
        levelView = findViewById(ViewIds.uvi_level);
        descView = findViewById(ViewIds.uvi_desc);
        stationView = findViewById(ViewIds.uvi_station);
        timeView = findViewById(ViewIds.uvi_time);
        scaleBar = findViewById(ViewIds.uvi_scale);
        CardUtils.makeClickableWithRipple(this, "uvi", new UviCardAction(this, 0));
        // The reload controller is bound to the btn_card_reload image and runs the second
        // UviCardAction; reload below triggers it through fireReload.
        reloadBinder = ReloadController.bindViews(new UviCardAction(this, 1),
                new ImageView[]{(ImageView) findViewById(ViewIds.btn_card_reload)});
    }

    /**
     * 依經緯度載入附近測站的紫外線資料。
     */
    public final void loadUvi(double lat, double lon, boolean refresh) {
        // The coordinates are stored before the try block, so a later reload can use them even if
        // starting this request throws.
        this.latitude = lat;
        this.longitude = lon;
        // Exceptions from getting the service or starting the request are swallowed, and the card
        // keeps whatever it last showed.
        try {
            ApiClient dataService = ServiceFactory3.getInstance(getContext());
            String CACHE_KEY = "obs_uvi_near";
            // Cache key example: lat 25.0330 and lon 121.5654 give "obs_uvi_near:25.03,121.57", so
            // nearby points that round to the same values share one key; Locale.US forces the dot
            // as decimal separator.
            dataService.loadUviNear(lat, lon, refresh,
                    ServiceFactory3.createService(getContext(),
                            String.format(Locale.US, "%s%s%.2f,%.2f", CACHE_KEY, ":", lat, lon), UVIDataLast.class, new NearestWeatherTask(2, this), null));
        } catch (Exception ignored) {}
    }

    @Override
    public final void reload() {
        // Null coordinates mean loadUvi has not run yet, so there is nothing to reload.
        if (latitude == null || longitude == null) return;
        reloadBinder.fireReload();
    }
}
