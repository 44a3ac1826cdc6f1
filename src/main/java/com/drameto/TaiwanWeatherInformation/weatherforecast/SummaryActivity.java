/*
 * Shows a forecast summary as text, loaded from a source path passed in the intent. `onCreate`
 * reads the `title` and `source` extras, picks a banner ad unit from the last path segment of the
 * source, and then either shows an error and stops, or shows a loading text and subscribes to an
 * API request for that path. The request runs on the io scheduler and delivers to the main thread
 * through two callbacks that share one listener built by `ServiceFactory3`. `showMessage` replaces
 * everything in the container with a single paragraph made by `createParagraph`.
 */
package com.drameto.TaiwanWeatherInformation.weatherforecast;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.BaseActivity2;
import BriveVo.ApiClient;
import BriveVo.EventHandle;
import BriveVo.ForecastCallback;
import BriveVo.ForecastListener;
import BriveVo.NearestWeatherTask;
import BriveVo.ServiceFactory3;
import BriveVo.StatusViewIds;
import BriveVo.TaskRunnable3;
import BriveVo.ViewIds2;
import BriveVo.WeatherLayoutIds;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SummaryActivity extends BaseActivity2 {

    public static final int DEFAULT_POSITION = 0;

    public LinearLayout summaryContainer;

    @Override
    public final String getScreenName() { return "forecast_summary"; }

    @Override
    public final int getAppBarLayoutId() { return StatusViewIds.appbar_layout; }

    /**
     * Builds a full-width (-1), wrap-height (-2) text view; the top margin is converted from dp to
     * px and rounded, e.g. 6 dp at density 2.75 gives 16.5 + 0.5 = 17 px.
     */
    public final TextView createParagraph(String text, float sp, boolean bold, int topMarginDp) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        if(bold) {
            tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        }
        // No added spacing; each line is 1.2 times its normal height.
        tv.setLineSpacing(0f, 1.2f);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        lp.topMargin = (int) (topMarginDp * getResources().getDisplayMetrics().density + 0.5f);
        tv.setLayoutParams(lp);
        return tv;
    }

    public final void showMessage(String text) {
        LinearLayout container = summaryContainer;
        // Returns quietly if the layout has no summary container.
        if(container == null) return;
        container.removeAllViews();
        container.addView(createParagraph(text, 16f, false, 0));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WeatherLayoutIds.activity_summary_v1);

        Toolbar toolbar = (Toolbar) findViewById(StatusViewIds.toolbar);
        if(toolbar != null) {
            setSupportActionBar(toolbar);
            if(getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        summaryContainer = (LinearLayout) findViewById(ViewIds2.summary_container);

        // Title comes as intent extra `title`.
        String title = getIntent() != null ? getIntent().getStringExtra("title") : null;
        // Falls back to a fixed title when there is no intent or no `title` extra.
        setTitle(title != null ? title : "天氣預報");

        String source = getIntent() != null ? getIntent().getStringExtra("source") : null;
        // Last path segment of the source ("weekly", "general", ...).
        String sourceName = "";
        // Trace: "/v1/forecast/weekly/" loses its trailing slash and becomes "weekly"; a source
        // with no slash is taken whole (index -1 + 1 = 0); a source of only slashes leaves "",
        // which picks the default ad unit.
        if(source != null) {
            String s = source.trim();
            while(s.endsWith("/")) {
                s = s.substring(0, s.length() - 1);
            }
            int i = s.lastIndexOf('/');
            sourceName = s.substring(i + 1);
        }
        // The ad unit depends on the source page.
        String bannerGroup;
        // `sourceName` is never null, since it starts as "", so the switch cannot throw.
        switch (sourceName) {
            case "weekly":
                bannerGroup = "AD_UNIT_ID_WEEKLY_SUMMARY";
                break;
            case "assistant":
                bannerGroup = "AD_UNIT_ID_ASSISTANT";
                break;
            default:
                bannerGroup = "AD_UNIT_ID_GENERAL_SUMMARY";
                break;
        }
        new AdBannerLoader(this).loadAd(bannerGroup, AdUnitIds.DEFAULT_BANNER);
        EventHandle handle = EventHandle.of("AD_UNIT_ID_SHARED");
        handle.enabled = true;
        handle.register(this);

        // The ad is loaded before this check, so it loads even when the source is missing.
        if(source == null || source.length() == 0) {
            showMessage("無法載入：缺少資料來源");
            return;
        }
        showMessage("載入中…");
        int defaultVersion = ServiceFactory3.DEFAULT_VERSION;
        ApiClient endpoints = ApiClient.getInstance(getApplicationContext());
        // The name passed here replaces every character outside A-Z, a-z, 0-9, '.', '_' and '-'
        // with '_', e.g. "/v1/a b" becomes "_v1_a_b".
        ForecastListener listener = ServiceFactory3.createService(this,
                "forecast_summary:" + source.replaceAll("[^A-Za-z0-9._-]", "_"),
                ForecastSummary.class,
                /* successCallback = */ new NearestWeatherTask(17, this),
                /* errorCallback = */ new TaskRunnable3(18, this));
        // Request path relative to the API root.
        String path = source.trim();
        // Only one leading prefix is stripped: "/v1/forecast/weekly" becomes "forecast/weekly",
        // "/forecast" becomes "forecast", and "forecast" is left unchanged.
        if(path.startsWith("/v1/")) {
            path = path.substring(4);
        } else if(path.startsWith("/")) {
            path = path.substring(1);
        }
        // Network work runs on the io scheduler, and results come back on the main thread, where
        // the callbacks may touch views.
        Single<ForecastSummary> request = endpoints.api.getForecastSummaryByUrl(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Both wrappers share one listener; the one with mode 0 goes in the success slot of
        // `subscribe` and the one with mode 1 in the error slot.
        ForecastCallback onSuccess = new ForecastCallback(listener, 0);
        ForecastCallback onError = new ForecastCallback(listener, 1);
        request.subscribe(onSuccess, onError);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button is logged as a back press from "toolbar" and then navigates
        // back.
        if(item.getItemId() == android.R.id.home) {
            logBackPress("toolbar");
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
