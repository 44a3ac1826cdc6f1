/*
 * Shows tide forecast images in a pager and lets a menu item toggle between the full-tide and
 * dry-tide image sets. showFull is the single flag behind that toggle: onOptionsItemSelected
 * copies it into the adapter, swaps the adapter's image list, retitles the activity and asks for
 * the menu to be rebuilt. onPrepareOptionsMenu then labels the item with the other mode.
 * reportCurrentItem logs the title and the current image title to analytics, and runs again after
 * each toggle.
 */
package com.drameto.weatherforecast;

import BriveVo.AdBaseActivity;
import BriveVo.Analytics;
import BriveVo.GlobalLayoutListener;
import BriveVo.LayoutIds;
import BriveVo.MenuIds;
import BriveVo.PageChangeCallback;
import BriveVo.TidePageListener;
import BriveVo.TidePagerAdapter;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImage;
import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TidePredictImageActivity
extends AdBaseActivity {

    public ViewPager2 viewPager;
    public TidePagerAdapter adapter;
    /**
     * True for the full-tide set, false for the dry-tide set; it is set to true in the
     * constructor.
     */
    public boolean showFull;

    public TidePredictImageActivity() {
        showFull = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_predict_image);

        viewPager = findViewById(ViewIds.viewPager2);

        adapter = new TidePagerAdapter(this);
        adapter.cache = new HashMap<>();
        // Starts in full mode, matching showFull's initial value.
        adapter.fullMode = true;
        // Keeps up to 10 pages on each side of the current one alive off screen.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(4, this));

        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new GlobalLayoutListener(5, this));
        }
        // ToolBar 設置
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("滿潮預報圖");

        //設定廣告
        loadBannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
    }

    /**
     * Unlike the other screens, this one still logs when there is no image: if images is null or
     * the position is past its end, the name becomes the title followed by "/null". A cast failure
     * or other error is swallowed.
     */
    public final void reportCurrentItem() {
        try {
            int currentItem = viewPager.getCurrentItem();
            ArrayList images = adapter.images;
            Analytics.logScreenView(null, this.getTitle() + "/"
                    + (images != null && currentItem < images.size()
                    ? ((TidePredictImageItem) images.get(currentItem)).title : null), null);
        } catch (Error | Exception e) {
        }
    }

    // 讓右上角 menu 有按鈕
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.tide_image_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // 選到 menu
    @Override
    public final boolean onOptionsItemSelected(MenuItem menu) {
        int menuId = menu.getItemId();
        // Each selection flips the mode, so two taps return to the full-tide set.
        if (menuId == ViewIds.full_or_dry) {
            showFull = ! showFull;
            adapter.fullMode = showFull;
            final TidePredictImage item = adapter.tideImage;
            // Without a loaded tideImage only the mode flag changes; the current image list is
            // kept.
            if (null != item) {
                adapter.images = showFull ? item.fullImage : item.neapImage;
            }
            // The images are refreshed first, then the current position is notified so the visible
            // page redraws with the other set.
            adapter.refreshImages();
            adapter.notifyPosition(viewPager.getCurrentItem());
            if (showFull)
                setTitle("滿潮預報圖");
            else
                setTitle("乾潮預報圖");
            // Rebuilding the menu reruns onPrepareOptionsMenu, which relabels the toggle item.
            invalidateOptionsMenu();
            Bundle event = new Bundle();
            event.putString("menu", showFull ? "tide_full" : "tide_dry");
            Analytics.logEvent("menu_select", event);

            // Runs after setTitle, so the logged screen name carries the new mode's title.
            reportCurrentItem();
        }

        // The superclass is still called after the toggle is handled, and its result is returned.
        return super.onOptionsItemSelected(menu);
    }

    // menu資料顯示, 也就是每次選到menu會動作的地方
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The item's label names the mode the user would switch to, not the one shown.
        MenuItem menuFullOrDry = menu.findItem(ViewIds.full_or_dry);
        if (menuFullOrDry != null) {
            if (showFull) {
                menuFullOrDry.setTitle("切換乾潮預報圖");
            } else {
                menuFullOrDry.setTitle("切換滿潮預報圖");
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public final TidePageListener pageListener = new TidePageListener(10, this);
}
