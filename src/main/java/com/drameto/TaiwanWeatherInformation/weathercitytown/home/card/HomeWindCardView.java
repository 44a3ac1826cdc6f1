/*
 * Shows wind level, speed, direction, station, time and a compass on a padded card inflated from a
 * layout, with a ripple click action given by ActionRunnable2 with argument 14. Data and
 * refreshing come from outside: a caller installs a Runnable with setReloadHandler, and reload
 * runs it. getReloadIcon exposes the reload image so that caller can attach it. The text and
 * compass views are public final fields for the caller to fill.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.CardUtils;
import BriveVo.ActionRunnable2;
import BriveVo.ResourceDrawables;
import BriveVo.LayoutIds;
import BriveVo.ReloadableCard;
import BriveVo.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.ui.view.WindCompassView;

/**
 * 風級卡: 風級、風速、風向、測站、時間與羅盤。
 * 支援主畫面單一刷新按鈕。
 */
public class HomeWindCardView extends FrameLayout implements ReloadableCard {

    public static final int ZERO_VALUE = 0;

    public final TextView levelView;
    public final TextView speedView;
    public final TextView directionView;
    public final TextView stationView;
    public final TextView timeView;
    public final WindCompassView compassView;

    /**
     * Null until setReloadHandler is called; while it is null, reload does nothing.
     */
    public Runnable reloadHandler;

    public HomeWindCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        int dp16 = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(dp16, dp16, dp16, dp16);

        LayoutInflater.from(context).inflate(LayoutIds.view_home_wind_card, this, true);

        levelView = findViewById(ViewIds.wind_level);
        speedView = findViewById(ViewIds.wind_speed);
        directionView = findViewById(ViewIds.wind_direction);
        stationView = findViewById(ViewIds.wind_station);
        timeView = findViewById(ViewIds.wind_time);
        compassView = findViewById(ViewIds.wind_compass);
        // The string "wind" and ActionRunnable2 with argument 14 are passed to CardUtils, which
        // sets up the ripple click.
        CardUtils.makeClickableWithRipple(this, "wind", new ActionRunnable2(14, this));
    }

    // ── 數據 / 刷新入口 ──

    public void setReloadHandler(Runnable handler) { this.reloadHandler = handler; }

    /**
     * 回傳卡片上的刷新圖示。
     */
    public ImageView getReloadIcon() { return findViewById(ViewIds.btn_card_reload); }

    /**
     * Runs the installed handler on the caller's thread and returns quietly when no handler is
     * set.
     */
    @Override
    public final void reload() { if (reloadHandler != null) reloadHandler.run(); }

}
