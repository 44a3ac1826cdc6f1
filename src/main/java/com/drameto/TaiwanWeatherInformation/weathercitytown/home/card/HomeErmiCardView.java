/*
 * Shows the latest ERMI observation on a home card, with a colored scale bar. The constructor
 * inflates the card layout and gives the scale bar three colors and three matching thresholds. It
 * also sets the tap action and binds the reload button through ReloadController, with mode 0 and
 * mode 1 of HomeErmiCardTask. fetchErmi stores the coordinates and queues an "obs_ermi_last"
 * request whose result goes to NearestSiteCardUpdater along with those coordinates. reload only
 * fires after a fetch has recorded a location.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.NearestSiteCardUpdater;
import BriveVo.HomeErmiCardTask;
import BriveVo.CardUtils;
import BriveVo.ReloadController;
import BriveVo.BriveVoResourceIds;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.ReloadableCard;
import BriveVo.ServiceFactory3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIDataLast;

public class HomeErmiCardView extends FrameLayout implements ReloadableCard {

    public final TextView valueText;

    public final TextView descText;

    public final TextView stationText;

    public final TextView timeText;

    public final IndexScaleBar scaleBar;

    /**
     * Null until fetchErmi runs; reload checks both before firing.
     */
    public Double latitude;

    public Double longitude;

    public final ReloadController reloadBinder;

    public final TextView levelText;

    /**
     * Color resource ids, matched index by index with levelThresholds and resolved to color ints
     * in the constructor.
     */
    public static final int[] levelColors = new int[]{
            BriveVoResourceIds.index_color_ermi_bg_01,
            BriveVoResourceIds.index_color_ermi_bg_02,
            BriveVoResourceIds.index_color_ermi_bg_03
    };


    /**
     * Passed to the scale bar unchanged, in the same order as levelColors.
     */
    public static final double[] levelThresholds = new double[]{0.2, 20, 100};

    public HomeErmiCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        // 16dp of padding on every side, truncated to whole px.
        int dp = (int) (16.0f * getResources().getDisplayMetrics().density);
        setPadding(dp, dp, dp, dp);
        LayoutInflater.from(context).inflate(LayoutIds.view_home_ermi_card, this, true);
        this.valueText = findViewById(ResourceIds3.ermi_value);
        this.levelText = findViewById(ResourceIds3.ermi_level);
        this.descText = findViewById(ResourceIds3.ermi_desc);
        this.stationText = findViewById(ResourceIds3.ermi_station);
        this.timeText = findViewById(ResourceIds3.ermi_time);
        this.scaleBar = findViewById(ResourceIds3.ermi_scale);
        int[] colors = new int[levelColors.length];
        for (int i2 = 0; i2 < levelColors.length; i2++) {
            colors[i2] = context.getColor(levelColors[i2]);
        }
        // The scale bar gets fresh arrays, and invalidate makes it redraw with them.
        this.scaleBar.colors = colors;
        this.scaleBar.thresholds = levelThresholds;
        this.scaleBar.invalidate();
        // Tapping uses the "radiation" tag and HomeErmiCardTask mode 0; the reload button below
        // uses the same task class with mode 1.
        CardUtils.makeClickableWithRipple(
                this,
                "radiation",
                new HomeErmiCardTask(this, 0));
        this.reloadBinder = ReloadController.bindViews(
                new HomeErmiCardTask(this, 1),
                findViewById(ResourceIds3.btn_card_reload));
    }

    public final void fetchErmi(double latitude, double longitude, boolean isForce) {
        // The coordinates are stored before the request is queued, so reload can retry even if
        // queuing throws.
        this.latitude = latitude;
        this.longitude = longitude;
        try {
            // isForce is forwarded to enqueue; the response is parsed as a list of ERMIDataLast.
            ServiceFactory3.getInstance(getContext()).enqueue(isForce, ServiceFactory3.createService(
                    getContext(),
                    "obs_ermi_last",
                    WeatherDataCache.listType(ERMIDataLast.class),
                    new NearestSiteCardUpdater(this, latitude, longitude, 1),
                    null));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void reload() {
        if (this.latitude == null || this.longitude == null) {
            return;
        }
        // Re-runs the task bound to the reload button rather than calling fetchErmi directly.
        this.reloadBinder.fireReload();
    }
}
