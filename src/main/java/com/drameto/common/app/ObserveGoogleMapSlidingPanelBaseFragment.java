/*
 * Base fragment for a map with a sliding-up list panel. It keeps the GoogleMap once async setup
 * delivers it, plus the panel layout, its title view and the list. Callers pass the inflated view
 * to initSlidingUpPanelLayout and initListView, and the child map fragment id to initMap. Map
 * calls such as setMapType, animateCamera and animateCameraAndFindMarker do nothing until
 * onMapReady has stored the map. onBackPressed collapses an expanded panel when the owner forwards
 * the back key to it.
 */
package com.drameto.common.app;

import BriveVo.Analytics;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.drameto.common.R;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.maps.MapMarkerBounce;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collection;

public class ObserveGoogleMapSlidingPanelBaseFragment extends BaseFragment {

	private static final String LOG_TAG = ObserveGoogleMapSlidingPanelBaseFragment.class.getSimpleName();

	// 臺灣中心位置
	private static final LatLng DEFAULT_CENTER = new LatLng(23.5, 121.0);

    // GoogleMap
    private GoogleMap googleMap;
	public GoogleMap getGoogleMap() {
		return googleMap;
	}

	// 下方的 SlidingUpPanel
	private SlidingUpPanelLayout slidingUpPanelLayout;

	// SlidingUpPanel 標題 View
	private TextView slidingPanelTitleView;

	private ListView listView;

	/*******************************
	 * 
	 * Fragment Lifecycle
	 * 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Clears the map's markers and shapes before teardown. System.gc is only a request to the
	 * runtime.
	 */
	@Override
	public void onDestroy() {

        // google clear
		if (googleMap != null)
			googleMap.clear();

		// 釋放 CPU DATA
		System.gc();

		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		// 釋放 CPU DATA
		System.gc();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	/*******************************
	 * 
	 * ProgressBar
	 * 
	 */

	public void showLoading() {
		setProgressBarVisibility(View.VISIBLE);
		setLoadErrorVisibility(View.GONE);
	}

	public void hideLoading() {
		setProgressBarVisibility(View.GONE);
		setLoadErrorVisibility(View.GONE);
	}

	public void showLoadError() {
		setProgressBarVisibility(View.GONE);
		setLoadErrorVisibility(View.VISIBLE);
	}

	/**
	 * The text goes into the same loading_message view that showLoadError then reveals.
	 */
	public void showLoadError(String message) {
		setMessages(message);
		showLoadError();
	}

	public void setProgressBarVisibility(int visibility) {
		if (getView() != null) {
			View progressBar = getView().findViewById(R.id.progressBar);
			if (progressBar != null)
				progressBar.setVisibility(visibility);
		}
	}

	public void setLoadErrorVisibility(int visibility) {
		if (getView() != null) {
			View loadError = getView().findViewById(R.id.loading_message);
			if (loadError != null)
				loadError.setVisibility(visibility);
		}
	}

	public void setMessages(@StringRes int messageResourceId) {
		if (getView() != null) {
			TextView loadTextView = (TextView) getView().findViewById(R.id.loading_message);
			if (loadTextView != null)
				loadTextView.setText(messageResourceId);
		}
	}

	public void setMessages(String message) {
		if (getView() != null) {
			TextView loadTextView = (TextView) getView().findViewById(R.id.loading_message);
			if (loadTextView != null)
				loadTextView.setText(message);
		}
	}


	/*******************************
	 * 
	 * SlidingUpPanelLayout 下方選單
	 * 
	 */

	public void initSlidingUpPanelLayout(final View slidingUpView, int slidingLayoutId, int slidingTitleViewId) {

		// The ids must resolve to a SlidingUpPanelLayout and a TextView. An id that is not found
		// leaves the field null, and later panel calls then return early.
		slidingUpPanelLayout = (SlidingUpPanelLayout) slidingUpView.findViewById(slidingLayoutId);
		slidingPanelTitleView = (TextView) slidingUpView.findViewById(slidingTitleViewId);

		if (slidingPanelTitleView != null) {

			// A click collapses the panel only from EXPANDED; from any other state it expands it.
			slidingPanelTitleView.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {

					if (slidingUpPanelLayout == null) return;

					if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        GA.trackEvent("SlidingUpPanelLayout", "collapse", LOG_TAG, 0);
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
					} else {
                        GA.trackEvent("SlidingUpPanelLayout", "expand", LOG_TAG, 0);
                        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
					}
				}
			});
		}

	}

	/**
	 * Returns null when the id is not found, and the adapter and listener are then not attached.
	 */
	public ListView initListView(final View slidingUpView, int listViewId, BaseAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
		listView = (ListView) slidingUpView.findViewById(listViewId);
		if (listView != null) {
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(onItemClickListener);
		}
		return listView;
	}

	public ListView getListview() {
		return listView;
	}

	public void setSlidingPanelExpand(boolean isExpand) {
		if (slidingUpPanelLayout == null) return;
		if (isExpand) {
            GA.trackEvent("SlidingUpPanelLayout", "expand", LOG_TAG, 0);
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
		} else {
            GA.trackEvent("SlidingUpPanelLayout", "collapse", LOG_TAG, 0);
            slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
		}
	}

	/**
	 * ObserveGoogleMapSlidingPanelFragment 的返回鍵實作
	 * @return boolean 是否有實作返回鍵實作
	 */
	public boolean onBackPressed() {
		// Returns true only when it collapsed an expanded panel, telling the caller to skip its
		// default back handling.
		if (slidingUpPanelLayout == null) return false;
		if (slidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
			slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
			return true;
		}
		return false;
	}

	/**
	 * 設定 SlidingUpPane 標題文字
	 * @param title 標題
	 */
	public void setSlidingPanelTitle(String title) {
		if (slidingPanelTitleView == null) return;
		slidingPanelTitleView.setText(title);
	}

	/*******************************
	 * 
	 * Google Map
	 * 
	 */

	/**
	 * 使用預設值, 臺灣中心位置, 預設預設值7.0f
	 *  初始化 GoogleMap, 並設定
	 * @param getChildFragmentManagerFragmentId 取得 GoogleMap們, 使用此fragment的android:id
	 * @param initMapListener 初始化結果的回呼
	 */
	public void initMap(int getChildFragmentManagerFragmentId, InitMapListener initMapListener) {
		// Uses DEFAULT_CENTER, zoom 7 and the normal map type.
		initMap(getChildFragmentManagerFragmentId, DEFAULT_CENTER, 7.0f, GoogleMap.MAP_TYPE_NORMAL, initMapListener);
	}

	/**
	 * 使用預設值, 預設預設值7.0f
	 *  初始化 GoogleMap, 並設定
	 * @param getChildFragmentManagerFragmentId 取得 GoogleMap們, 使用此fragment的android:id
	 * @param defaultCenter 所要顯示在螢幕中心的地圖位置
	 * @param initMapListener 初始化結果的回呼
	 */
	public void initMap(int getChildFragmentManagerFragmentId, LatLng defaultCenter, float defaultZoom, InitMapListener initMapListener) {
		initMap(getChildFragmentManagerFragmentId, defaultCenter, defaultZoom, GoogleMap.MAP_TYPE_NORMAL, initMapListener);
	}

	/**
	 * 使用預設值
	 * 初始化 GoogleMap, 並設定
	 * @param getChildFragmentManagerFragmentId 取得 GoogleMap們, 使用此fragment的android:id
	 * @param defaultCenter 所要顯示在螢幕中心的地圖位置
	 * @param defaultZoom 所要使用的縮放比例
	 * @param mapType 地圖的類型
	 * @param initMapListener 初始化結果的回呼
	 */
	public void initMap(int getChildFragmentManagerFragmentId, final LatLng defaultCenter, final float defaultZoom, final int mapType, final InitMapListener initMapListener) {

		// --------------------
		// 尋找 google map fragment
		SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(getChildFragmentManagerFragmentId);

        // Failures found here reach the listener synchronously, before initMap returns. A map
        // fragment added by transaction rather than declared in XML fails the isInLayout check.
        if (fragment == null) {
            if (initMapListener != null) initMapListener.onFail();
            return;
        }
        if (!fragment.isInLayout()) {
            if (initMapListener != null) initMapListener.onFail();
            return;
        }

		// Success comes later on the map callback, so the map must not be used right after initMap
		// returns.
		fragment.getMapAsync(new OnMapReadyCallback() {

			@Override
			public final void onMapReady(GoogleMap _googleMap) {
				googleMap = _googleMap;

				if (googleMap == null) {
					if (initMapListener != null) initMapListener.onFail();
					return;
				}

				// 設定地圖位置
				if (defaultCenter != null) {
					CameraPosition cameraPosition = new CameraPosition.Builder().target(defaultCenter).zoom(defaultZoom).build();
					googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
				}

				googleMap.setMapType(mapType);

				// 執行 listener
				if (initMapListener != null) {
					initMapListener.onSuccess(_googleMap);
				}
			}
		});

	}

	/**
	 * Logs the choice of one station: the screens pass its name, data kind and position.
	 */
	public void logSiteEvent(Bundle params) {
		Analytics.logEvent("select_site", params);
	}

	/**
	 * Ignored before the map is ready.
	 */
	public void setMapType(int mapType) {
		if (googleMap != null) {
			googleMap.setMapType(mapType);
		}
	}


	public void animateCamera(LatLng toLocation, float toZoom) {
		if (googleMap == null || toLocation == null) return;
		CameraPosition cameraPosition = new CameraPosition.Builder().target(toLocation).zoom(toZoom).build();
		googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
	}

	/**
	 * The requested zoom is raised only when the current camera zoom is below 14. Example: current
	 * 10 and toZoom 12 gives 14; current 15 and toZoom 12 stays 12.
	 */
	public void animateCameraAndFindMarker(LatLng toLocation, final Collection<Marker> markers, final String snippet, float toZoom, final AnimateCameraAndFindMarkerListener listener, final boolean bounce, final boolean isShowInfoWindow, final int delay) {
		if (googleMap == null || toLocation == null) return;
		if (googleMap.getCameraPosition().zoom < 14f) {
			toZoom = 14f;
		}
		CameraPosition cameraPosition = new CameraPosition.Builder().target(toLocation).zoom(toZoom).build();
		googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback() {
			@Override
			public final void onCancel() {
			}

			@Override
			public final void onFinish() {
				if (markers == null) return;
				if (snippet == null) return;

				// 等待 delay 毫秒後, 尋找 marker
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public final void run() {

						try {
							// The first marker whose snippet equals the given one exactly wins.
							// The listener is told, then the info window and bounce follow if
							// asked, and break stops the loop. Any exception ends the search
							// silently.
							for (Marker each : markers) {
								if (each == null) continue;
								String markerSnippet = each.getSnippet();
								if (markerSnippet == null) continue;
								if (snippet.equals(markerSnippet)) {

									// 通知找到 marker
									if (listener != null)
										listener.onMarkerFound(each);

									// 顯示 infoWindow
									if (isShowInfoWindow)
										each.showInfoWindow();

									// 跳動效果
									if (bounce)
										new MapMarkerBounce().onMarkerClick(each);


									break;
								}
							}
						} catch (Throwable ignore) {
						}
					}
				}, delay);
			}
		});
	}

	/**
	 * onFail may come synchronously from initMap or later from the map callback.
	 */
	public interface InitMapListener {
		void onSuccess(GoogleMap map);

		void onFail();
	}

	public interface AnimateCameraAndFindMarkerListener {
		void onMarkerFound(Marker marker);
	}
}
