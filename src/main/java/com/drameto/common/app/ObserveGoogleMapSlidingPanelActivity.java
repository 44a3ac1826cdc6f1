/*
 * Map screen activity that inflates the map menu and sends its choices to menuReloadData and
 * menuSetGoogleMapType, which have empty bodies here. onCreate copies the "tab", "moveToPosition",
 * "moveToSiteName" and "slidingPanelExpand" extras into fields, which are then read and changed
 * through getters and setters. loadInterstitialAd fills a public field asynchronously.
 */
package com.drameto.common.app;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.maps.GoogleMap;
import com.drameto.common.AdUtil;
import com.drameto.common.R;

public class ObserveGoogleMapSlidingPanelActivity extends BaseFragmentActivity {

    private static final String LOG_TAG = ObserveGoogleMapSlidingPanelActivity.class.getSimpleName();


    private String bundleTab = "";
    private String bundleTitle = "";
    /**
     * -1 means no position was requested.
     */
    private int bundleMoveToPosition = -1;
    private String bundleMoveToSiteName;
    private boolean bundleSlidingPanelExpand = false;


    /*******************************
     *
     * Menu Setting
     *
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.fragment_google_map_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the screen. A map-type item marks itself checked before the hook runs.
        // Every item, handled or not, still goes to the superclass, and its result is returned.
        int itemId = item.getItemId();
        if (itemId == android.R.id.home)
            finish();
        else if (itemId == R.id.main_menu_reload)
            menuReloadData();
        else if (itemId == R.id.google_map_type_normal) {
            item.setChecked(true);
            menuSetGoogleMapType(GoogleMap.MAP_TYPE_NORMAL);
        }else if (itemId == R.id.google_map_type_satellite) {
            item.setChecked(true);
            menuSetGoogleMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }else if (itemId == R.id.google_map_type_hybrid) {
            item.setChecked(true);
            menuSetGoogleMapType(GoogleMap.MAP_TYPE_HYBRID);
        }else if (itemId == R.id.google_map_type_terrain) {
            item.setChecked(true);
            menuSetGoogleMapType(GoogleMap.MAP_TYPE_TERRAIN);
        }

        return super.onOptionsItemSelected(item);
    }

    public void menuReloadData() {
    }

    public void menuSetGoogleMapType(int mapType) {
    }

    // The interstitial loaded for this screen, null until one fills.
    public InterstitialAd interstitialAd;

    /**
     * Loads an interstitial for this screen, only while ads may show (the same rule as the
     * banner: no licence, ads on, outside the hide period after an ad click).
     */
    public void loadInterstitialAd(String adUnitId) {
        // When skipped, the field keeps whatever ad it held before.
        if (adUnitId == null || !AdUtil.isShowAd(this)) return;
        InterstitialAd.load(this, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Set later on the callback, not during load, so readers must check for null.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load also drops any earlier ad.
                interstitialAd = null;
            }
        });
    }


    /*******************************
     *
     * Activity Lifecycle
     *
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //=== tab
        String tab = null;
        try {
            // Each read already returns its default on failure. An absent tab replaces the initial
            // "" with null.
            tab = getIntentExtrasString("tab", null);
        } catch (Exception ignore) {
        }
        bundleTab = tab;

        //=== MoveToPosition
        int moveToPosition = -1;
        try {
            // Example: a string extra "3" gives 3, but an int extra gives -1, because the helper
            // reads through getString.
            moveToPosition = getIntentExtrasInteger("moveToPosition", -1);
        } catch (Exception ignore) {
        }
        bundleMoveToPosition = moveToPosition;

        //=== MoveToSiteName
        String moveToSiteName = null;
        try {
            moveToSiteName = getIntentExtrasString("moveToSiteName", null);
        } catch (Exception ignore) {
        }
        bundleMoveToSiteName = moveToSiteName;

        //=== SlidingPanelExpand
        boolean slidingPanelExpand = false;
        try {
            // Only a string extra equal to "true", ignoring case, expands the panel.
            slidingPanelExpand = getIntentExtrasBoolean("slidingPanelExpand", false);
        } catch (Exception ignore) {
        }
        bundleSlidingPanelExpand = slidingPanelExpand;

    }

    public String getBundleTab() {
        return bundleTab;
    }

    public void setBundleTab(String bundleTab) {
        this.bundleTab = bundleTab;
    }

    /**
     * The title is never read from the intent; it stays "" until the setter is called.
     */
    public String getBundleTitle() {
        return bundleTitle;
    }

    public void setBundleTitle(String bundleTitle) {
        this.bundleTitle = bundleTitle;
    }

    public int getBundleMoveToPosition() {
        return bundleMoveToPosition;
    }

    public void setBundleMoveToPosition(int bundleMoveToPosition) {
        this.bundleMoveToPosition = bundleMoveToPosition;
    }

    public String getBundleMoveToSiteName() {
        return bundleMoveToSiteName;
    }

    public void setBundleMoveToSiteName(String bundleMoveToSiteName) {
        this.bundleMoveToSiteName = bundleMoveToSiteName;
    }

    public boolean isBundleSlidingPanelExpand() {
        return bundleSlidingPanelExpand;
    }

    public void setBundleSlidingPanelExpand(boolean bundleSlidingPanelExpand) {
        this.bundleSlidingPanelExpand = bundleSlidingPanelExpand;
    }

}
