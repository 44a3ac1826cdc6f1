package com.drameto.earthquake.EarthquakeReport;

import BriveVo.BaseMapActivity;
import BriveVo.IdRes;
import BriveVo.LayoutRes;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class EarthquakeReportMapActivity extends BaseMapActivity {

    public EarthquakeReportMapFragment mapFragment;

    /**
     * Forwards the mode to the fragment, when one is attached, before the base class handles it.
     */
    @Override
    public final void setMapMode(int mapMode) {
        if (mapFragment != null) {
            mapFragment.setMapMode(mapMode);
        }
        super.setMapMode(mapMode);
    }

    @Override
    public final void reloadData() {
        if (mapFragment != null) {
            mapFragment.refreshReports();
        }
        super.reloadData();
    }

    /**
     * The fragment gets the first chance to consume back. The default back action runs only when
     * there is no fragment or it returns false. Anything thrown is swallowed.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (mapFragment == null) {
                super.onBackPressed();
                return;
            }
            if (mapFragment.handleBackPressed()) {
                return;
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
        } catch (Error e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_earthquake_report_map);

        Toolbar toolbar = (Toolbar) findViewById(ToolbarViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().m(true);
        }
        String title = getExtraString("title", "地震");
        setTitle(title);
        // Hands the activity's selectedIndex and panelExpanded state to the fragment found in the
        // layout; skipped when that fragment is absent.
        mapFragment = (EarthquakeReportMapFragment) getSupportFragmentManager().A(IdRes.fragment_earthquake);
        if (mapFragment != null) {
            mapFragment.selectedIndex = selectedIndex;
            mapFragment.setPanelExpanded(panelExpanded);
        }

        String adunit1 = "ca-app-pub-0000000000000000/0000000003";
        loadBannerAd(adunit1);

        String adunit2 = "ca-app-pub-0000000000000000/0000000002";
        loadInterstitialAd(adunit2);
    }
}
