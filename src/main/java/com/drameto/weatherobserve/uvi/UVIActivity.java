/*
 * Hosts the UVI map fragment under a toolbar with an up button and a title taken from the "title"
 * extra, falling back to a fixed default. Refresh requests and menu selections reach the fragment
 * before the base class handles them. Back presses reach the base class only when the fragment
 * does not consume them. After creation the fragment receives the base activity's initial site
 * name and panel state, so it can open that site once its markers exist.
 */
package com.drameto.weatherobserve.uvi;

import BriveVo.BaseMapActivity;
import BriveVo.LayoutIds;
import BriveVo.ToolbarViewIds;
import BriveVo.ViewIds;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class UVIActivity extends BaseMapActivity {

    /**
     * Found by id in onCreate. It is null when the layout holds no such fragment, and every
     * forwarding method checks for that.
     */
    public UVIFragment uviFragment;

    @Override
    public final void refreshFragment() {
        if (uviFragment != null) {
            uviFragment.loadData();
        }
        super.refreshFragment();
    }

    @Override
    public final void handleItemSelected(int itemId) {
        if (uviFragment != null) {
            uviFragment.onOptionSelected(itemId);
        }
        super.handleItemSelected(itemId);
    }

    @Override
    public final void onBackPressed() {
        try {
            if (uviFragment == null) {
                super.onBackPressed();
                return;
            }
            if (uviFragment.handleBackPressed()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_uvi);

        Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getExtraString("title", "紫外線指數"));

        uviFragment = (UVIFragment) getSupportFragmentManager().findFragmentById(ViewIds.fragment_uvi);
        if (uviFragment != null) {
            uviFragment.pendingSiteName = this.initialSiteName;
            uviFragment.setPanelExpanded(this.initialPanelExpanded);
        }
        loadBannerAd("YOUR_BANNER_AD_UNIT_ID");
        loadInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID");
    }
}
