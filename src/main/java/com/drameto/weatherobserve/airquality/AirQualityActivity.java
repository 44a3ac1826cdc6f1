/*
 * Hosts the air quality map fragment and a row of radio buttons, each choosing which pollutant the
 * fragment shows. buttonInfo ties each button id to its title, data kind, indicator view and
 * button view, and selectButton uses it to hide every indicator, pass the kind to the fragment,
 * show one indicator, check the button and log the screen. onResume picks the starting button by
 * matching initialItemTitle against the button labels, falling back to AQI. Refreshes, map options
 * and back presses are passed on to the fragment when it exists.
 */
package com.drameto.weatherobserve.airquality;

import BriveVo.AirQualityButtonInfo;
import BriveVo.Analytics;
import BriveVo.BaseMapActivity;
import BriveVo.ButtonInfoMap;
import BriveVo.ObserveLayoutIds;
import BriveVo.ObserveViewIds;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AirQualityActivity extends BaseMapActivity {
    public AirQualityFragment fragment;

    // List of buttons and title
    public final ButtonInfoMap buttonInfo;

    public AirQualityActivity() {
        ButtonInfoMap map = new ButtonInfoMap();
        map.put(
                ObserveViewIds.button_aqi,
                new AirQualityButtonInfo("AQI 空氣品質指標值", ShowDataKind.AQ_AQI, ObserveViewIds.index_aqi, ObserveViewIds.button_aqi));
        map.put(
                ObserveViewIds.button_pm25,
                new AirQualityButtonInfo("PM₂.₅ 細懸浮微粒", ShowDataKind.AQ_PM2_5, ObserveViewIds.index_pm25, ObserveViewIds.button_pm25));
        map.put(
                ObserveViewIds.button_pm25_avg,
                new AirQualityButtonInfo("PM₂.₅ 細懸浮微粒, 24小時移動平均值", ShowDataKind.AQ_PM2_5_AVG, ObserveViewIds.index_pm25_avg, ObserveViewIds.button_pm25_avg));
        map.put(
                ObserveViewIds.button_pm10,
                new AirQualityButtonInfo("PM₁₀ 懸浮微粒 ", ShowDataKind.AQ_PM10, ObserveViewIds.index_pm10, ObserveViewIds.button_pm10));
        map.put(
                ObserveViewIds.button_pm10_avg,
                new AirQualityButtonInfo("PM₁₀ 懸浮微粒, 24小時移動平均值", ShowDataKind.AQ_PM10_AVG, ObserveViewIds.index_pm10_avg, ObserveViewIds.button_pm10_avg));
        map.put(
                ObserveViewIds.button_o3,
                new AirQualityButtonInfo("O₃ 臭氧", ShowDataKind.AQ_O3, ObserveViewIds.index_o3, ObserveViewIds.button_o3));
        map.put(
                ObserveViewIds.button_o3_8h,
                new AirQualityButtonInfo("O₃ 臭氧, 8小時移動平均值", ShowDataKind.AQ_O3_8h, ObserveViewIds.index_o3_8h, ObserveViewIds.button_o3_8h));
        map.put(
                ObserveViewIds.button_co,
                new AirQualityButtonInfo("CO 一氧化碳", ShowDataKind.AQ_CO, ObserveViewIds.index_co, ObserveViewIds.button_co));
        map.put(
                ObserveViewIds.button_co_8h,
                new AirQualityButtonInfo("CO 一氧化碳, 8小時移動平均值", ShowDataKind.AQ_CO_8h, ObserveViewIds.index_co_8h, ObserveViewIds.button_co_8h));
        map.put(
                ObserveViewIds.button_so2,
                new AirQualityButtonInfo("SO₂ 二氧化硫", ShowDataKind.AQ_SO2, ObserveViewIds.index_so2, ObserveViewIds.button_so2));
        map.put(
                ObserveViewIds.button_no,
                new AirQualityButtonInfo("NO 一氧化氮", ShowDataKind.AQ_NO, ObserveViewIds.index_no, ObserveViewIds.button_no));
        map.put(
                ObserveViewIds.button_no2,
                new AirQualityButtonInfo("NO₂ 二氧化氮", ShowDataKind.AQ_NO2, ObserveViewIds.index_no2, ObserveViewIds.button_no2));
        map.put(
                ObserveViewIds.button_nox,
                new AirQualityButtonInfo("NOx 氮氧化物", ShowDataKind.AQ_NOx, ObserveViewIds.index_nox, ObserveViewIds.button_nox));
        buttonInfo = map;
    }

    // 刷新要看的資料，有被繼承
    @Override
    public final void refreshData() {
        // The fragment reloads before the base class refreshes.
        if (null != fragment)
            fragment.loadData();
        super.refreshData();
    }

    // 把地圖選項轉給 fragment
    @Override
    public final void updateMapOption(int id) {
        // The fragment applies the map option before the base class does.
        if (null != fragment)
            fragment.applyMapOption(id);
        super.updateMapOption(id);
    }

    // 隱藏所有的指示
    public final void hideAllIndicators() {
        // Every entry's indicator is hidden; an indicator missing from the layout is skipped.
        for (Map.Entry kvp : (Set<Map.Entry>) this.buttonInfo.entrySet()) {
            final View index = findViewById(((AirQualityButtonInfo) kvp.getValue()).indexId);
            if (index != null) {
                index.setVisibility(View.GONE);
            }
        }
    }

    public final void selectButton(int selectedButton) {
        // With no fragment nothing changes, not even the indicators.
        if (null == this.fragment) {
            return;
        }
        // 隱藏所有指示
        this.hideAllIndicators();

        // 設定被選到的指示
        final AirQualityButtonInfo info = (AirQualityButtonInfo) this.buttonInfo.get(selectedButton);
        // An id missing from the map leaves every indicator hidden and skips the fragment, the
        // button and analytics.
        if (null == info) return;

        // 設定 fragment 要看的資料
        this.fragment.applyShowKind(info.kind);

        // 設定指示
        if (findViewById(info.indexId) != null)
            findViewById(info.indexId).setVisibility(View.VISIBLE);

        // 設定該按鈕已選中
        final RadioButton button = (RadioButton)findViewById(info.buttonId);
        if (button != null) {
            // Checking the button keeps the radio row in step when the selection comes from code,
            // as in onResume.
            button.setChecked(true);
        }

        // report to analytics
        Analytics.logScreenView(this, info.title, null);
    }

    // 上面十多個 radio button 的 OnClient 指到的，轉手給 selectButton 處理。
    @SuppressWarnings("unused")
    public void onRadioButtonClick(View view) {

        // Check which radio button was clicked 
        switch (view.getId()) {
            // Every clicked id goes to selectButton, which ignores ids not in buttonInfo.
            default:
                selectButton(view.getId());
        }
    }

    @Override
    public final void onBackPressed() {
        // The fragment gets the first chance at the back press; the base class handles it only
        // when there is no fragment or the fragment returns false. Errors are swallowed.
        try {
            if (null == fragment)
                super.onBackPressed();
            else if (!fragment.handleBackPressed())
                super.onBackPressed();
        } catch (Error | Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ObserveLayoutIds.activity_airquality);
        loadOnStart = false;

        Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The title comes from the "title" extra, with the built-in air quality title as the
        // default.
        setTitle(getExtraString("title", "空氣品質指標"));
        this.fragment = (AirQualityFragment)getSupportFragmentManager()
            .findFragmentById(ObserveViewIds.fragment_airquality);
        if (this.fragment != null) {
            // The target site name is passed on so the fragment can select that site once its
            // markers are drawn.
            this.fragment.pendingSiteName = targetSiteName;
            this.fragment.setPanelExpanded(panelExpanded);
        }

        try {
            hideAllIndicators();
            // The AQI indicator starts visible; if its lookup fails, the error is swallowed and
            // all indicators stay hidden.
            findViewById(((AirQualityButtonInfo) this.buttonInfo.get(ObserveViewIds.button_aqi)).indexId).setVisibility(View.VISIBLE);
        } catch (Error | Exception e) {
        }

        // 設定廣告
        loadBannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        loadInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 可指定一開始載入的資料項目，找不到時顯示 AQI。
        final String pattern = initialItemTitle;
        // The buttons are scanned in the map's iteration order, and the first whose label starts
        // with initialItemTitle wins. A null pattern makes startsWith throw, and the catch falls
        // through to AQI.
        try {
            Iterator iterator = buttonInfo.keySet().iterator();
            while (iterator.hasNext()) {
                int id = (Integer) iterator.next();
                if (String.valueOf(((RadioButton) findViewById(id)).getText()).startsWith(pattern)) {
                    selectButton(id);
                    // Returning here skips the AQI default below.
                    return;
                }
            }
        } catch (Error | Exception e) {
        }
        // Reached when no label matched or the scan failed.
        selectButton(ObserveViewIds.button_aqi);
    }
}
