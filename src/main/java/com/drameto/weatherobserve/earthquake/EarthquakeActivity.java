/*
 * Hosts the earthquake fragment declared in its layout and wires the toolbar menu to it, passing
 * reload, map type choice and back handling through to the fragment. On creation it starts the
 * fragment's first load. It opens the list panel when the launching intent carries an expand
 * extra.
 */
package com.drameto.weatherobserve.earthquake;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.drameto.common.app.BaseFragmentActivity;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.weatherobserve.R;

public class EarthquakeActivity extends BaseFragmentActivity {
	private static final String TAG = EarthquakeActivity.class.getSimpleName();
	EarthQuakeFragment fragment;

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.map_fragment, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home, reload and map-type ids are checked independently, and every choice still falls
		// through to the base class handler.
		if (id == android.R.id.home) {
			finish();
		}
		if (id == R.id.main_menu_reload) {
			fragment.reLoadData();
		}
		// Each map-type item marks itself checked and sets the matching type; the fragment ignores
		// the type until its map is ready.
		if (id == R.id.item1_1) {
			item.setChecked(true);
			fragment.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			GA.trackEvent("MENU", "MapType", "Normal", 0);
		} else if (id == R.id.item1_2) {
			item.setChecked(true);
			fragment.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			GA.trackEvent("MENU", "MapType", "Satellite", 0);
		} else if (id == R.id.item1_3) {
			item.setChecked(true);
			fragment.setMapType(GoogleMap.MAP_TYPE_HYBRID);
			GA.trackEvent("MENU", "MapType", "Hybrid", 0);
		} else if (id == R.id.item1_4) {
			item.setChecked(true);
			fragment.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
			GA.trackEvent("MENU", "MapType", "Terrain", 0);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an expanded panel in the fragment, and the activity's default back
		// runs only when the fragment did not use the press.
		if (fragment == null || fragment.onBackPressed() == false) {
			super.onBackPressed();
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_earthquake);
		getSupportActionBar();
		setTitle("地震");

		// The fragment comes from the layout just set, so loadData relies on the latch, adapter
		// and API client that its onCreateView built.
		fragment = (EarthQuakeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_earthquake);
		fragment.loadData();
		Bundle b = getIntent().getExtras();
		if (b != null) {
			try {
				// Any non-null string under expand opens the panel, its value is not inspected,
				// and a failure here is ignored.
				if (b.getString("expand") != null) {
					fragment.setSlidingPanelExpand(true);
				}
			} catch (Exception e) {
			}
		}

		initToolbar();
		initAd(
		"YOUR_AD_UNIT_ID"
			);
	}

	public void initToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// setSupportActionBar must come first, so that the action bar given the up arrow here is
		// this toolbar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		GA.trackScreenName(getTitle());
	}

}
