/*
 * Pages through tide forecast images that switch between a full-tide kind and a dry-tide kind. The
 * `fullTide` field is the shared switch: `onCreate` sets it to true in both the activity and the
 * adapter, and the `full_or_dry` menu item flips it. That item pushes the new kind into the
 * adapter, refreshes and reselects the pager, retitles the screen, and invalidates the menu so
 * `onPrepareOptionsMenu` relabels the toggle. `reportFrameChange` reads the label from the
 * adapter's frames and logs it together with the current kind. The reload controller set up with
 * the menu is stopped in `onDestroy`.
 */
package com.drameto.TaiwanWeatherInformation.weatherforecast;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.AnalyticsEvents;
import BriveVo.BaseActivity2;
import BriveVo.AppUtil;
import BriveVo.ClickHandler;
import BriveVo.ControlPanelAnimator;
import BriveVo.DispatchRunnable4;
import BriveVo.DrawableIds2;
import BriveVo.EventHandle;
import BriveVo.FragmentSelectRunnable;
import BriveVo.GlobalLayoutListener;
import BriveVo.ImagePageHolder;
import BriveVo.MenuIds;
import BriveVo.PageChangeCallback;
import BriveVo.ReloadButtonController;
import BriveVo.StatusViewIds;
import BriveVo.TaskDispatcher4;
import BriveVo.TideActionListener;
import BriveVo.TideImageAdapter;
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

public class TidePredictImageActivity extends BaseActivity2 {
    public static final int DEFAULT_POSITION = 0;

    public ViewPager2 viewPager;
    public TideImageAdapter pageAdapter;
    public ControlPanelAnimator chromeController;
    public ReloadButtonController reloadController;
    /**
     * Must agree with the adapter's kind; both start true and are changed together in the toggle
     * branch.
     */
    public boolean fullTide = true;
    public String lastLabel; // last reported label (dedupe)
    public final TaskDispatcher4 slideTask = new TaskDispatcher4(7, this);

    @Override
    public final String getScreenName() { return "forecast_tide"; }

    @Override
    public final String getScreenGroup() { return "observe"; }

    @Override
    public final int getAppBarLayoutId() {
        return StatusViewIds.appbar_layout;
    }

    @Override
    public final int getTabIndex() { return 0; }

    /** Reports the label of the shown frame together with whether the full or
     *  dry tide is shown, deduped on label; the first label seen is not reported. */
    public final void reportFrameChange() {
        try {
            // Any exception, such as a null pager or adapter, is swallowed by the catch so
            // reporting never breaks the screen.
            TideImageAdapter adapter = this.pageAdapter;
            int pos = viewPager.getCurrentItem();
            ArrayList frames = adapter.frames;
            String label;
            // The label stays null when the adapter has no frames or the position is past the end,
            // and nothing is reported.
            if(frames != null && pos < frames.size()) {
                label = ((ImageFrame) adapter.frames.get(pos)).label;
            } else {
                label = null;
            }
            // Empty labels are ignored as well as null ones, so they never become `lastLabel`.
            if(label == null || label.length() == 0) return;
            // `toString` on a String returns the same string.
            String id = label.toString();
            if(id.equals(lastLabel)) return;
            boolean firstFrame = (lastLabel == null);
            lastLabel = id;
            if(firstFrame) return; // first/default slide isn't a user choice
            // Example: after switching to dry and swiping from label A to label B, the event
            // carries menu=tide_page, option=B, screen=forecast_tide, kind=dry.
            Bundle b = new Bundle();
            b.putString("menu", "tide_page");
            b.putString("option", id);
            b.putString("screen", "forecast_tide");
            b.putString("kind", fullTide ? "full" : "dry");
            AnalyticsEvents.logEvent("menu_select", b);
        } catch (Exception | Error error) {
            // Analytics must never affect the UI.
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(WeatherLayoutIds.activity_predict_image);
        viewPager = (ViewPager2) findViewById(ViewIds2.viewPager2);
        pageAdapter = new TideImageAdapter();
        pageAdapter.holders = new HashMap<>();
        // Matches the field's starting value and the full-tide title set below.
        pageAdapter.fullTide = true;
        // Keeps up to 10 pages on each side attached.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(pageAdapter);
        View[] views = {findViewById(StatusViewIds.appbar_layout), findViewById(ViewIds2.ad_banner)};
        chromeController = new ControlPanelAnimator(this, views);
        pageAdapter.onSelected = new TideActionListener(this, 0);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(5, this));
        ViewTreeObserver viewTreeObserver = viewPager.getViewTreeObserver();
        if(viewTreeObserver.isAlive()) {
            // Guarded because adding a listener to an observer that is no longer alive throws.
            viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(6, this));
        }
        Toolbar toolbar = (Toolbar) findViewById(StatusViewIds.toolbar);
        setSupportActionBar(toolbar);
        // `getSupportActionBar` can be null, so the up button is only enabled when it exists.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(DrawableIds2.ic_player_arrow_back);
        toolbar.setNavigationOnClickListener(new ClickHandler(0, this));
        setTitle("滿潮預報圖");
        new AdBannerLoader(this).loadAd("AD_UNIT_ID_TIDE", AdUnitIds.DEFAULT_BANNER);
        EventHandle handle = EventHandle.of("AD_UNIT_ID_SHARED");
        // Enabled before registering, as in the other image screens.
        handle.enabled = true;
        handle.register(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.tide_image_activity, menu);
        // Stored so `onDestroy` can cancel it; it stays null until the menu has been created.
        reloadController = AppUtil.setupReloadAction(menu, new TideActionListener(this, 1));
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
            // Stays null if any step of the lookup is missing; `shareImage` then gets null.
            TouchImageView view = null;
            if (pageAdapter != null && viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                HashMap holders = pageAdapter.holders;
                if (holders != null) {
                    // The int position is autoboxed to an Integer key for the lookup.
                    ImagePageHolder holder = (ImagePageHolder) holders.get(currentItem);
                    if (holder != null) {
                        view = holder.imageView;
                    }
                }
            }
            AppUtil.shareImage(this, view, "forecast_tide");
            return true;
        } else if(id == ViewIds2.full_or_dry) {
            // The adapter is given the new kind before the refresh, so the refresh uses it.
            fullTide = !fullTide;
            pageAdapter.setFullTide(fullTide);
            // The refresh makes the pager rebind its pages with the kind just set.
            pageAdapter.notifyDataSetChanged();
            // The position is read before posting; the runnable runs later from the pager's
            // message queue, after this handler returns.
            final int pos = viewPager.getCurrentItem();
            viewPager.post(new FragmentSelectRunnable(this, pos, 0));
            if(fullTide) {
                setTitle("滿潮預報圖");
            } else {
                setTitle("乾潮預報圖");
            }
            // Triggers `onPrepareOptionsMenu`, which relabels the toggle for the new kind.
            invalidateOptionsMenu();
            AnalyticsEvents.logMenuSelect("tide_kind", fullTide ? "full" : "dry", "forecast_tide");
            // If the shown label is still the one last reported, the dedupe returns and only the
            // tide_kind event above is logged.
            reportFrameChange();
        }
        // The toggle branch also falls through, so it returns the superclass's result, unlike
        // share, which returns true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem menuItem = menu.findItem(ViewIds2.full_or_dry);
        if(menuItem != null) {
            // The toggle's title always names the other kind: while full tide is shown, it offers
            // switching to dry tide.
            if(fullTide) {
                menuItem.setTitle("切換乾潮預報圖");
            } else {
                menuItem.setTitle("切換滿潮預報圖");
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
