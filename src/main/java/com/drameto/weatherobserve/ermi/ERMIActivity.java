/*
 * Hosts the radiation map fragment declared in its layout and passes reload, option-menu and
 * back-press events to it before, or instead of, the base activity's handling. onCreate must set
 * the layout before it looks the fragment up. It then hands the fragment the base activity's
 * pending site name and panel state.
 */
package com.drameto.weatherobserve.ermi;

import BriveVo.AppIds;
import BriveVo.BaseMapActivity;
import BriveVo.LayoutRes;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class ERMIActivity extends BaseMapActivity {
    public ERMIFragment fragment;

    @Override
    public final void reloadData() {
        // The fragment refetches first, and the base reload still runs when no fragment was found.
        if (fragment != null) fragment.loadData();
        super.reloadData();
    }

    @Override
    public final void onOptionSelected(int itemId) {
        if (fragment != null) fragment.onOptionSelected(itemId);
        super.onOptionSelected(itemId);
    }

    @Override
    public final void onBackPressed() {
        // Back first collapses an open panel. The default back handling runs only when
        // closePanelIfOpen reports that nothing was closed, and any failure is swallowed.
        try {
            if (fragment == null) super.onBackPressed();
            else if (!fragment.closePanelIfOpen()) super.onBackPressed();
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_ermi);

        final Toolbar toolbar = findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(getStringParam("title", "環境輻射值"));
        final FragmentManager fm = getSupportFragmentManager();
        fragment = (ERMIFragment) fm.findFragmentById(AppIds.fragment_ermi);
        if (fragment != null) {
            fragment.pendingSiteName = pendingSiteName;
            fragment.setPanelExpanded(panelExpanded);
        }

        showBannerAd("ca-app-pub-0000000000000000/0000000001");
        showInterstitialAd("ca-app-pub-0000000000000000/0000000002");
    }
}
