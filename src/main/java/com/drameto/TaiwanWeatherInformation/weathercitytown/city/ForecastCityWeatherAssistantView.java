/*
 * Shows a city's weather assistant text: city name, issue time and a memo. loadForecast follows
 * the same ready/pendingLoad gate as the town grid, then detaches the previous load's callback,
 * builds a fresh loader and callback, and starts the load. applyCompactStyle strips the root
 * background and padding and shrinks the text, and once compactMode is set the scroll-driven
 * colour hooks apply fixed white tones instead. A reload icon bound with setReloadIcon lets
 * releaseIcon fire a reload for the current city.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.city;

import BriveVo.ActionModeMenuCallback;
import BriveVo.ActionRunnable2;
import BriveVo.AdListListener;
import BriveVo.BaseForecastView;
import BriveVo.BooleanHolder;
import BriveVo.GlobalLayoutCallback;
import BriveVo.LayoutIds;
import BriveVo.ObserverCallback;
import BriveVo.ReloadController;
import BriveVo.ResourceIds3;
import BriveVo.ScrollAware;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ForecastCityWeatherAssistantView extends BaseForecastView implements
        AdListListener, ScrollAware {
    public TextView cityNameView;
    public TextView issueTimeView;
    public TextView memoView;
    public ReloadController iconLoader;

    public String cityCode;
    public ActionModeMenuCallback dataLoader;
    public BooleanHolder loader;
    public ObserverCallback loadCallback;
    public boolean pendingLoad = false;
    public boolean ready = false;
    /**
     * Set only by applyCompactStyle and never cleared here, so the compact colours then stay in
     * effect.
     */
    public boolean compactMode = false;
    /** Read by ObserverCallback before it touches the view; it carries no state. */
    public static final int DEFAULT_STATE = 0;

    public ForecastCityWeatherAssistantView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);
        LayoutInflater.from(getContext()).inflate(
                LayoutIds.view_forecast_city_weather_assistant, this, true);

        toString();


        cityNameView = findViewById(ResourceIds3.cityName);
        issueTimeView = findViewById(ResourceIds3.issueTime);
        memoView = findViewById(ResourceIds3.memo);

        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(this, 3));
    }

    /** Applies compact (no-border, no-bg) style. */
    public final void applyCompactStyle() {
        this.compactMode = true;
        // 移除最外層 bg/border
        View root = findViewById(ResourceIds3.assistant_root);
        if (root != null) {
            root.setBackground(null);
            root.setPadding(0, 0, 0, 0);
        }
        // 縮小 issue time 與 city name
        if (cityNameView != null) {
            cityNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        if (issueTimeView != null) {
            issueTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // memo 行距與大小
        if (memoView != null) {
            memoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            float density = getResources().getDisplayMetrics().density;
            // Extra spacing is 3dp in pixels, e.g. density 3.0 adds 9px per line; the multiplier 1
            // keeps the base line height.
            memoView.setLineSpacing(3 * density, 1f);
        }
        // Colours are applied right away so compact text is correct before any scroll callback
        // arrives.
        applyTextColors();
    }

    @Override
    public final void releaseIcon() {
        // Fires only after a city has been set and a reload icon bound; otherwise it does nothing.
        if (cityCode != null && iconLoader != null) {
            iconLoader.fireReload();
        }
    }


    public final void loadForecast(String code, boolean forceRefresh) {
        boolean isReady = ready;
        // A null code is ignored; otherwise it is stored even before the view is ready so a
        // deferred load can use it.
        if (code == null) return;
        cityCode = code;
        if (!isReady) {
            pendingLoad = true;
            return;
        }
        // The old callback is detached from the old holder before both are replaced.
        if (loader != null && loadCallback != null) {
            loader.cancel(loadCallback);
        }
        loader = null;
        loadCallback = null;
        dataLoader = null;
        dataLoader = new ActionModeMenuCallback(getContext());
        loader = (BooleanHolder) dataLoader.holder;
        loadCallback = new ObserverCallback(4, this);
        // The listener is attached before load is called, so a result reported during load already
        // has a receiver.
        loader.setListener(loadCallback);
        dataLoader.load(code, forceRefresh);
    }

    public final void applyTextColors() {
        if (cityNameView != null) {
            cityNameView.setTextColor(Color.WHITE);
        }
        if (issueTimeView != null) {
            // Alpha 0xB3 is 179/255, about 70% opaque white; the memo below uses 0xE6, about 90%.
            issueTimeView.setTextColor(0xB3FFFFFF);
        }
        if (memoView != null) {
            memoView.setTextColor(0xE6FFFFFF);
        }
    }

    @Override
    public final void applyForegroundColor(int scrollY) {
        // In compact mode scrollY is ignored and the fixed colours are reapplied.
        if (compactMode) { applyTextColors(); return; }
        AdListListener.applyTextColor(this, scrollY);
        AdListListener.applyIconTint(this, scrollY);
    }

    @Override
    public final void resetForegroundColor() {
        if (compactMode) { applyTextColors(); return; }
        AdListListener.resetTextColor(this);
        AdListListener.resetIconTint(this);
    }

    public void setReloadIcon(ImageView view) {
        // Until this runs iconLoader is null, which keeps releaseIcon from firing.
        iconLoader = ReloadController.bindViews(
                new ActionRunnable2(2, this), view);
    }

}
