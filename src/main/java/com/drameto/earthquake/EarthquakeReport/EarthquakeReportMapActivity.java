/*
 * Hosts the map fragment declared in its layout and forwards the map-type and reload menu actions
 * to it before calling the base class. onCreate titles the screen from the "title" extra, which
 * defaults to "地震", and passes the bundle's move-to position and panel-expanded state to the
 * fragment. It also loads the banner and interstitial ads. Back presses go to the fragment first.
 */
package com.drameto.earthquake.EarthquakeReport;

import BriveVo.IdRes;
import BriveVo.LayoutRes;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.drameto.common.app.ObserveGoogleMapSlidingPanelActivity;
import com.drameto.earthquake.reportMap.EarthquakeReportMapFragment;

public class EarthquakeReportMapActivity extends ObserveGoogleMapSlidingPanelActivity {

    public EarthquakeReportMapFragment mapFragment;

    @Override
    public final void menuSetGoogleMapType(int mapMode) {
        if (mapFragment != null) {
            mapFragment.setMapType(mapMode);
        }
        super.menuSetGoogleMapType(mapMode);
    }

    @Override
    public final void menuReloadData() {
        if (mapFragment != null) {
            mapFragment.loadData();
        }
        super.menuReloadData();
    }

    /**
     * The fragment consumes the press when its onBackPressed returns true. Any exception or error
     * is swallowed, and then the press does nothing.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (mapFragment == null) {
                super.onBackPressed();
                return;
            }
            if (mapFragment.onBackPressed()) {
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
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        String title = getIntentExtrasString("title", "地震");
        setTitle(title);
        // Null when the layout has no fragment with this id; every use of mapFragment here checks
        // for that.
        mapFragment = (EarthquakeReportMapFragment) getSupportFragmentManager().findFragmentById(IdRes.fragment_earthquake);
        if (mapFragment != null) {
            mapFragment.setMoveToPosition(getBundleMoveToPosition());
            mapFragment.setSlidingPanelExpand(isBundleSlidingPanelExpand());
        }

        String adunit1 = "ca-app-pub-0000000000000000/0000000003";
        initAd(adunit1);

        String adunit2 = "ca-app-pub-0000000000000000/0000000002";
        loadInterstitialAd(adunit2);
    }
}
