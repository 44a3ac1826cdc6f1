/*
 * Shows visibility readings on a padded card inflated from a layout, with a ripple click action
 * given by ActionRunnable2 with argument 13. The card does not load its own data; an outside
 * caller installs a Runnable with setReloadHandler, and reload runs that Runnable. getReloadIcon
 * exposes the card's reload image so the caller can wire it.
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

/**
 * 能見度卡: 數值、說明、測站與時間。
 * 支援主畫面單一刷新按鈕。
 */
public class HomeVisibilityCardView extends FrameLayout implements ReloadableCard {

    public static final int ZERO_VALUE = 0;

    public final TextView valueView;
    public final TextView descView;
    public final TextView stationView;
    public final TextView timeView;

    /**
     * Null until setReloadHandler is called; while it is null, reload does nothing.
     */
    public Runnable reloadHandler;

    public HomeVisibilityCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        int dp16 = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(dp16, dp16, dp16, dp16);

        LayoutInflater.from(context).inflate(LayoutIds.view_home_visibility_card, this, true);

        valueView = findViewById(ViewIds.visibility_value);
        descView = findViewById(ViewIds.visibility_desc);
        stationView = findViewById(ViewIds.visibility_station);
        timeView = findViewById(ViewIds.visibility_time);
        CardUtils.makeClickableWithRipple(this, "visibility", new ActionRunnable2(13, this));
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
