/*
 * Shows analysis and forecast images in a swipeable pager under a toolbar, with a banner ad, and
 * reports the image on screen to analytics. onCreate builds the pager and its adapter, then
 * registers a page-change callback and a global layout listener that receive this activity. The
 * static reportCurrentItem reads the shared items list together with the pager's current position.
 */
package com.drameto.weatherforecast;

import BriveVo.AdBaseActivity;
import BriveVo.Analytics;
import BriveVo.DelayedAction;
import BriveVo.GlobalLayoutListener;
import BriveVo.ImagePagerAdapter;
import BriveVo.LayoutIds;
import BriveVo.PageChangeCallback;
import BriveVo.ViewIds;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.weatherapiclient.model.analysisAndPredictImage.AnalysisPredictImageItem;

import java.util.HashMap;
import java.util.List;

public class AnalysisAndPredictImageActivity
        extends AdBaseActivity {

    public ViewPager2 viewPager;
    public ImagePagerAdapter adapter;
    /**
     * Holds AnalysisPredictImageItem entries indexed by pager position; while it is null,
     * reportCurrentItem logs nothing.
     */
    public List items;
    public final DelayedAction delayedAction = new DelayedAction(1, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_predict_image);

        viewPager = findViewById(ViewIds.viewPager2);

        adapter = new ImagePagerAdapter(this);
        // Each activity instance starts its adapter with a new, empty cache.
        adapter.cache = new HashMap<>();
        // ViewPager2 keeps up to 20 pages on each side of the current one alive off screen, so
        // swiping back does not rebuild them.
        viewPager.setOffscreenPageLimit(20);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(0, this));

        ViewTreeObserver vto = viewPager.getViewTreeObserver();
        // addOnGlobalLayoutListener throws on an observer that is no longer alive, so the listener
        // is added only to a live one.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new GlobalLayoutListener(0, this));
        }

        // ToolBar 設置
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadBannerAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        setTitle("分析與預測圖");
    }

    public static void reportCurrentItem(final AnalysisAndPredictImageActivity activity) {
        try {
            if (activity.items != null) {
                // The pager position indexes items directly, so a position past the end or an
                // element of another type throws and is swallowed below, and nothing is logged.
                final AnalysisPredictImageItem e = (AnalysisPredictImageItem) activity.items.get(activity.viewPager.getCurrentItem());
                if (e != null) {
                    // The screen name is the activity title, a slash, then the item title, for
                    // example "Title/Item".
                    Analytics.logScreenView(null, activity.getTitle() + "/" + e.title, null);
                }
            }
        } catch (Error | Exception e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
