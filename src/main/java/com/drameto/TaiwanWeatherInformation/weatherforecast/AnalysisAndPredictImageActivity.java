/*
 * Shows a swipeable pager of forecast image frames with a toolbar, a banner ad, and share and
 * reload actions in the options menu. `onCreate` gives the adapter an empty holder map keyed by
 * page position, and the share action later reads that map at the pager's current item to find the
 * image view to share. `reportFrameChange` reads the label at the current item from `frames` and
 * logs it only when it changes. `onCreateOptionsMenu` stores the reload controller that
 * `onDestroy` later stops.
 */
package com.drameto.TaiwanWeatherInformation.weatherforecast;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AnalyticsEvents;
import BriveVo.BaseActivity2;
import BriveVo.AppUtil;
import BriveVo.ButtonClickListener;
import BriveVo.ControlPanelAnimator;
import BriveVo.DispatchRunnable4;
import BriveVo.DrawableIds2;
import BriveVo.EventHandle;
import BriveVo.ForecastButtonTask;
import BriveVo.GlobalLayoutListener;
import BriveVo.ImageFrameAdapter;
import BriveVo.ImagePageHolder;
import BriveVo.MenuIds;
import BriveVo.PageChangeCallback;
import BriveVo.ReloadButtonController;
import BriveVo.StatusViewIds;
import BriveVo.ViewIds2;
import BriveVo.WeatherLayoutIds;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;

import java.util.ArrayList;
import java.util.HashMap;

public class AnalysisAndPredictImageActivity extends BaseActivity2 {
    public static final int DEFAULT_POSITION = 0;

    public ViewPager2 viewPager;
    public ImageFrameAdapter pageAdapter;
    public ControlPanelAnimator chromeController;
    public ReloadButtonController reloadController;
    /**
     * Indexed by pager position; while it is null, `reportFrameChange` returns without reading the
     * pager.
     */
    public ArrayList frames;
    public final DispatchRunnable4 slideTask = new DispatchRunnable4(2, this);
    /**
     * Stays null until the first label is seen, and that null is what keeps the first label from
     * being reported.
     */
    public String lastLabel; // last reported frame label (dedupe)

    @Override
    public final String getScreenName() { return "forecast_analysis"; }

    @Override
    public final String getScreenGroup() { return "observe"; }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final int getTabIndex() { return 0; }

    /** Reports a change of the shown frame's label as a menu selection;
     *  the first label seen is not reported. */
    public final void reportFrameChange() {
        // Any exception here, including an index past the end of `frames`, is swallowed by the
        // catch, so a failed report leaves `lastLabel` as it was.
        try {
            if (frames == null) return;
            int pos = viewPager.getCurrentItem();
            ImageFrame frame = (ImageFrame) frames.get(pos);
            if (frame == null) return;
            String label = frame.label;
            // Trace for labels A, A, B: the first A is stored without logging, the second A
            // matches and returns, and B is logged with option B.
            if (label == null || label.equals(lastLabel)) return;
            boolean firstFrame = (lastLabel == null);
            lastLabel = label;
            if (firstFrame) return;
            AnalyticsEvents.logMenuSelect("analysis_page", label, "forecast_analysis");
        } catch (Exception | Error error) {
            // Analytics must never affect the UI.
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WeatherLayoutIds.activity_predict_image);
        viewPager = (ViewPager2) findViewById(ViewIds2.viewPager2);
        pageAdapter = new ImageFrameAdapter();
        // The map must exist before the pager binds pages, because the share action reads it at
        // the current position.
        pageAdapter.holders = new HashMap<>();
        // Keeps up to 20 pages on each side of the current one attached instead of released.
        viewPager.setOffscreenPageLimit(20);
        viewPager.setAdapter(pageAdapter);
        // The app bar and the ad banner are the two views handed to the panel animator.
        View[] views = {findViewById(StatusViewIds.appbar_layout), findViewById(ViewIds2.ad_banner)};
        chromeController = new ControlPanelAnimator(this, views);
        pageAdapter.imageLoader = new ForecastButtonTask(this, 1);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(1, this));
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        // Adding a listener to an observer that is no longer alive throws, so the add is guarded.
        if(viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(0, this));
        }
        Toolbar topToolbar = (Toolbar) findViewById(StatusViewIds.toolbar);
        setSupportActionBar(topToolbar);
        // `getSupportActionBar` can return null, so the up button is only enabled when an action
        // bar exists.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        topToolbar.setNavigationIcon(DrawableIds2.ic_player_arrow_back);
        topToolbar.setNavigationOnClickListener(new ButtonClickListener(3, this));
        new AdBannerLoader(this).loadAd("AD_UNIT_ID_ANALYSIS", AdUnitIds.DEFAULT_BANNER);
        EventHandle handle = EventHandle.of("AD_UNIT_ID_SHARED");
        // The handle is enabled before it is registered with this activity.
        handle.enabled = true;
        handle.register(this);
        setTitle("分析及預測圖");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.forecast_image_actions, menu);
        // Kept in a field so `onDestroy` can stop it; it stays null if the menu was never created.
        reloadController = AppUtil.setupReloadAction(menu, new ForecastButtonTask(this, 0));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        ReloadButtonController reloadController = this.reloadController;
        if(reloadController != null) {
            ((Handler) reloadController.handler).removeCallbacks((DispatchRunnable4) reloadController.loadingFlag);
            reloadController.loading = false;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == ViewIds2.main_menu_share) {
            // Stays null when the adapter, pager, map or holder is missing, and `shareImage` is
            // then called with null.
            TouchImageView view = null;
            if (pageAdapter != null && viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                HashMap holders = pageAdapter.holders;
                if (holders != null) {
                    // The int position is autoboxed to an Integer key, so a lookup only finds
                    // holders stored under Integer keys.
                    ImagePageHolder holder = (ImagePageHolder) holders.get(currentItem);
                    if (holder != null) {
                        view = holder.imageView;
                    }
                }
            }
            AppUtil.shareImage(this, view, "forecast_analysis");
            return true;
        }
        // Items other than share, including the home button, are left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
