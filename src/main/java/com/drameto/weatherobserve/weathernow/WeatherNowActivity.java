/*
 * Hosts the current-weather map fragment and a row of radio buttons. Each button chooses which
 * observed value the fragment sorts and draws and which legend view is shown. buttonMap ties each
 * radio button id to its label, data kind, legend view id and button id, and selectButton applies
 * one entry to the screen and the fragment. onCreate shows the site legend, then selects the first
 * button whose text starts with the initial tab name, and onResume reapplies the remembered
 * choice. Refresh, menu and back handling reach the fragment before the base class, as on the UVI
 * screen.
 */
package com.drameto.weatherobserve.weathernow;

import BriveVo.Analytics;
import BriveVo.BaseMapActivity;
import BriveVo.ButtonInfo;
import BriveVo.ButtonMap;
import BriveVo.LayoutIds;
import BriveVo.ToolbarViewIds;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.Map;

public class WeatherNowActivity extends BaseMapActivity {

    public WeatherNowFragment weatherFragment;

    /**
     * Remembered between selections so onResume can restore it. It changes only when selectButton
     * finds the id in buttonMap.
     */
    private int selectedButtonId = ViewIds.button_site;

    /**
     * Hides the legend view of every entry before one is shown again; a missing view is skipped.
     */
    public final void hideAllButtonViews() {
        for (Object entry : buttonMap.entrySet()) {
            View v = findViewById(((ButtonInfo) ((Map.Entry) entry).getValue()).indexId);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public final void selectButton(int buttonId) {
        if (weatherFragment == null) return;
        // The legends are hidden before the id is checked, so an id not in buttonMap leaves none
        // shown and keeps the previous selection.
        hideAllButtonViews();
        ButtonInfo info = (ButtonInfo) buttonMap.get(buttonId);
        if (info == null) return;
        selectedButtonId = buttonId;
        // The fragment re-sorts its list and redraws its map for the new kind.
        weatherFragment.applyDataKind(info.kind);
        if (findViewById(info.indexId) != null) {
            findViewById(info.indexId).setVisibility(View.VISIBLE);
        }
        RadioButton rb = findViewById(info.buttonId);
        if (rb != null) {
            rb.setChecked(true);
        }
        // Each selection is logged as a screen view named by the button's label.
        Analytics.logScreenView(WeatherNowActivity.this, info.label, null);
    }

    public final ButtonMap buttonMap;

    {
        // This instance initializer runs before the constructor body, so buttonMap is filled
        // before onCreate reads it.
        ButtonMap map = new ButtonMap();
        map.put(ViewIds.button_site, new ButtonInfo(
                "站點", ShowDataKind.WN_SITE,
                ViewIds.index_aqi, ViewIds.button_site));
        map.put(ViewIds.button_temp, new ButtonInfo(
                "溫度", ShowDataKind.WN_TEMP,
                ViewIds.index_temperature, ViewIds.button_temp));
        map.put(ViewIds.button_rh, new ButtonInfo(
                "濕度", ShowDataKind.WN_HUMD,
                ViewIds.index_humidity, ViewIds.button_rh));
        map.put(ViewIds.button_press, new ButtonInfo(
                "氣壓", ShowDataKind.WN_PRES,
                ViewIds.index_aqi, ViewIds.button_press));
        map.put(ViewIds.button_rain, new ButtonInfo(
                "雨量", ShowDataKind.WN_RAIN,
                ViewIds.index_rainfall, ViewIds.button_rain));
        map.put(ViewIds.button_wind, new ButtonInfo(
                "風向", ShowDataKind.WN_WIND,
                ViewIds.index_aqi, ViewIds.button_wind));
        buttonMap = map;
    }

    public WeatherNowActivity() {
        super();
    }

    @Override
    public final void refreshFragment() {
        if (weatherFragment != null) {
            weatherFragment.loadData();
        }
        super.refreshFragment();
    }

    @Override
    public final void handleItemSelected(int itemId) {
        if (weatherFragment != null) {
            weatherFragment.onOptionSelected(itemId);
        }
        super.handleItemSelected(itemId);
    }

    @Override
    public final void onBackPressed() {
        try {
            if (weatherFragment == null) {
                super.onBackPressed();
                return;
            }
            if (weatherFragment.handleBackPressed()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_weather_now);
        this.featureEnabled = false;

        Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getExtraString("title", "目前天氣"));

        weatherFragment = (WeatherNowFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_weathernow);
        if (weatherFragment != null) {
            weatherFragment.pendingSiteName = this.initialSiteName;
            weatherFragment.setPanelExpanded(this.initialPanelExpanded);
        }
        try {
            hideAllButtonViews();
            findViewById(((ButtonInfo) buttonMap.get(ViewIds.button_site)).indexId).setVisibility(View.VISIBLE);
        } catch (Error | Exception e) {
        }
        String tabName = this.initialTabName;
        try {
            for (Object key : buttonMap.keySet()) {
                int id = (Integer) key;
                // A radio button's text is compared with the tab name by prefix. A null tab name
                // or a missing button throws, and the catch ends the search, leaving the default
                // site selection.
                if (String.valueOf(((RadioButton) findViewById(id)).getText()).startsWith(tabName)) {
                    selectButton(id);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        loadBannerAd("YOUR_BANNER_AD_UNIT_ID");
        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }

    /**
     * The clicked view's id is the key into buttonMap, so only the ids of the mapped radio buttons
     * change the selection.
     */
    public void onRadioButtonClick(View v) {
        int viewId = v.getId();
        selectButton(viewId);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume runs after onCreate, so this reapplies the last selected button (the site
        // button by default).
        selectButton(selectedButtonId);
    }
}
