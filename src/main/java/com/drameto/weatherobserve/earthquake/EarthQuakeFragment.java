/*
 * Shows recent earthquake reports both as a list in a sliding-up panel and as clustered markers on
 * a Google map, and opens a report screen for a chosen quake. onCreateView builds the views,
 * starts the asynchronous map setup and creates the API client. loadData then starts a waiter
 * thread and requests the data. A CountDownLatch is shared by the map callback, the request
 * listener and the waiter thread, and it holds the marker drawing back until both the map and the
 * data have arrived, or until ten seconds pass. The items field is shared by the list clicks, the
 * marker clicks and the drawing code.
 */
package com.drameto.weatherobserve.earthquake;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterManager;
import com.drameto.earthquake.reportMap.EarthquakeReportMapClusterItem;
import com.drameto.common.Config;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadEarthQuakeLast100Listener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeReportItem;
import com.drameto.weatherobserve.ObserveBaseFragment;
import com.drameto.weatherobserve.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class EarthQuakeFragment extends ObserveBaseFragment {
	static final String TAG = EarthQuakeFragment.class.getSimpleName();
	/**
	 * Set only once onMapReady delivers it, so it stays null before that; the list click,
	 * setMapType and onDestroy check for null before using it.
	 */
	GoogleMap map;

	Context context;
	private LayoutInflater inflater;
	private View rootView;
	private EarthQuakeListAdapter listAdapter;
	private WeatherApiClient apiClient;
	/**
	 * Latest report list from the server, replaced as a whole on each non-null load and read by
	 * the list click, marker click and drawing code.
	 */
	List<EarthquakeReportItem> items;
	SlidingUpPanelLayout slidingLayout;
	/**
	 * Created in onMapReady, so it is null until the map is ready; loadData checks it before use.
	 */
	ClusterManager<EarthquakeReportMapClusterItem> clusterManager;
	// Counts down when the map is ready and when the data request finishes
	CountDownLatch loadLatch;

	public static EarthQuakeFragment newInstance() {
		return new EarthQuakeFragment();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                                   Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Two counts: one is released when the map becomes ready, the other when the server
		// request finishes, whether it succeeds or fails.
		loadLatch = new CountDownLatch(2);
		context = getContext();
		rootView = inflater.inflate(R.layout.fragment_observe_earthquake, null);
		this.inflater = inflater;
		if (rootView != null) {
			slidingLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.sliding_layout);
			TextView headerTextView = (TextView) rootView.findViewById(R.id.header_earthquake);
			headerTextView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					if (slidingLayout.getPanelState() == PanelState.EXPANDED) {
						GA.trackEvent("SlidingUpPanelLayout", "collapse", TAG, 0);
						slidingLayout.setPanelState(PanelState.COLLAPSED);
					} else {
						GA.trackEvent("SlidingUpPanelLayout", "expand", TAG, 0);
						slidingLayout.setPanelState(PanelState.EXPANDED);
					}
				}
			});
			listAdapter = new EarthQuakeListAdapter(context);
			ListView listView = (ListView) rootView.findViewById(R.id.listview);
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override public void onItemClick(AdapterView<?> adapterView, View view, final int i,
				                                  long l) {
					// Without a map there is nothing to pan, so a tap opens the report screen
					// directly, as a long press does.
					if (map == null) {
						openItem(i);
					} else {
						slidingLayout.setPanelState(PanelState.COLLAPSED);
						final int index = i;
						EarthquakeReportItem item = items.get(index);
						if (item != null) {
							GA.trackEvent("Item", "click", TAG + ", " + item.getFileString(), 0);
						} else {
							return;
						}
						LatLng latLng = new LatLng(item.getEpicenterLatitude(), item.getEpicenterLongitude());
						float zoom = map.getCameraPosition().zoom;
						// Zooms in to at least 12 but never zooms out: from zoom 9 the camera goes
						// to 12, and from 14 it stays at 14.
						if (zoom < 12) {
							zoom = 12;
						}
						CameraPosition position = new CameraPosition.Builder().target(latLng)
							                          .zoom(zoom)
							                          .build();
						GoogleMap.CancelableCallback myCallback = new GoogleMap.CancelableCallback() {
							@Override public void onFinish() {
								Handler handler1 = new Handler();
								handler1.postDelayed(new Runnable() {
									@Override public void run() {
										Collection<Marker> markers = clusterManager.getMarkerCollection().getMarkers();
										Iterator<Marker> iterator = markers.iterator();
										if (iterator.hasNext()) {
											Marker marker = iterator.next();
											String markerTitle = marker.getSnippet();
											LatLng p = marker.getPosition();
										}
									}
								}, 1000);
							}

							@Override public void onCancel() {

							}
						};
						map.animateCamera(CameraUpdateFactory.newCameraPosition(position),
							myCallback);
					}
				}
			});
			listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i,
				                                         long l) {
					openItem(i);
					// Returning true consumes the long press, so the short-click handler does not
					// also run.
					return true;
				}
			});

			SupportMapFragment mapFragment =
				(SupportMapFragment) getChildFragmentManager().findFragmentById(
					R.id.map);
			if (mapFragment == null) {
				Toast.makeText(context, "找不到 Google Map 物件", Toast.LENGTH_LONG).show();
			} else if (mapFragment.isInLayout()) {

				// Reached only when the map fragment is part of the inflated layout; otherwise the
				// latch's map count is never released and loadData's waiter times out into the
				// error state.
				mapFragment.getMapAsync(new OnMapReadyCallback() {
					@Override
					public void onMapReady(GoogleMap googleMap) {
						map = googleMap;
						if (map != null) {
							// Releases the map's share of the latch before the camera and
							// clustering setup. This is still in time because the drawing is
							// posted to the UI thread, which runs it only after this callback
							// returns, so clusterManager exists by then.
							loadLatch.countDown();
							CameraPosition position = new CameraPosition.Builder().target(
								new LatLng(23.5, 121))
								                          .zoom(7.0f)
								                          .build();
							map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
							map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
							clusterManager = new ClusterManager<>(context, map);
							clusterManager.setRenderer(new EarthQuakeClusterRender(context, map, clusterManager));
							// The cluster manager re-clusters whenever the camera stops moving, so
							// markers regroup after every zoom or pan.
							map.setOnCameraIdleListener(clusterManager);
							map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
								@Override public boolean onMarkerClick(Marker marker) {
									if (marker != null) {
										// A tap on a cluster zooms two levels in on it, for
										// example from 7 to 9, to split it up; a tap on a single
										// marker looks up its report instead.
										if (clusterManager.getClusterMarkerCollection().getMarkers().contains(marker)) {
											float zoom = map.getCameraPosition().zoom;
											zoom += 2;
											CameraPosition position = new CameraPosition.Builder().target(marker.getPosition())
												                          .zoom(zoom)
												                          .build();
											map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
										} else {
											// The marker's snippet is matched case-insensitively
											// against each report's file string, and only the
											// first match is opened.
											String title = marker.getSnippet();
											if (items != null) {
												for (EarthquakeReportItem item : items) {
													if (item != null && item.getFileString() != null) {
														if (item.getFileString().equalsIgnoreCase(title)) {
															GA.trackEvent("InfoWindow", "show", TAG + ", " + item.getFileString(), 0);
															openReport(item);
															break;
														}
													}
												}
											}
										}
										// Returning true stops the map's default marker handling,
										// such as centring on the marker and showing its info
										// window.
										return true;
									} else {
										return false;
									}
								}
							});
						}
					}
				});
			}

		}
		apiClient =
			new WeatherApiClient(context, Config.API_HOST, "KNY Weather 3.3.0 Android", "2016032415",
				CacheTime.EXPIRE_ERMI, false);
		return rootView;
	}

	/**
	 * Uses the panel layout found in onCreateView, so it must be called after the view exists; it
	 * logs the same analytics events as a header tap.
	 */
	public void setSlidingPanelExpand(boolean expand) {
		new StringBuilder("setSlidingPanelExpand() called with: " + "expand = [").append(expand).append("]");
		if (expand) {
			GA.trackEvent("SlidingUpPanelLayout", "expand", TAG, 0);
			slidingLayout.setPanelState(PanelState.EXPANDED);
		} else {
			GA.trackEvent("SlidingUpPanelLayout", "collapse", TAG, 0);
			slidingLayout.setPanelState(PanelState.COLLAPSED);
		}
	}

	/**
	 * Returns true when the press was used to collapse an expanded panel, telling the activity not
	 * to handle back itself.
	 */
	public boolean onBackPressed() {
		if (slidingLayout.getPanelState() == PanelState.EXPANDED) {
			slidingLayout.setPanelState(PanelState.COLLAPSED);
			return true;
		}
		return false;
	}

	/**
	 * Ignored until the map is ready; onMapReady starts the map on the normal type.
	 */
	public void setMapType(int type) {
		if (map != null) {
			map.setMapType(type);
		}
	}

	public void reLoadData() {
		// A count of one waits only for the data request, because the map's count is taken to have
		// been released during the first load.
		loadLatch = new CountDownLatch(1);
		loadData();

	}

	public void loadData() {
		showLoading();
		Thread t = new Thread(new Runnable() {
			@Override public void run() {
				try {
					// Waits up to ten seconds, and a timeout throws nothing, so the count is
					// checked afterwards to tell success from timeout.
					loadLatch.await(10, TimeUnit.SECONDS);
					// Map and cluster changes are made on the UI thread, as the Maps API requires.
					getActivity().runOnUiThread(new Runnable() {
						@Override public void run() {
							// A count above zero means the map or the data did not arrive in time.
							if (loadLatch.getCount() > 0) {
								showLoadError();
							} else {
								hideLoading();
								// Clears every marker from the map and every item from the cluster
								// manager, so a reload redraws from the new list instead of adding
								// on top of the old one.
								map.clear();
								if (clusterManager != null) {
									clusterManager.clearItems();
								}
								List<EarthquakeReportMapClusterItem> clusterItems = new ArrayList<>();
								if (items != null) {
									for (EarthquakeReportItem item : items) {
										if (item != null) {
											float lat = item.getEpicenterLatitude();
											float lng = item.getEpicenterLongitude();
											EarthquakeReportMapClusterItem clusterItem = new EarthquakeReportMapClusterItem(item, lat, lng);
											clusterItems.add(clusterItem);
										}
									}
								}
								if (clusterManager != null) {
									clusterManager.addItems(clusterItems);
									// cluster() is what groups and renders the items just added.
									clusterManager.cluster();
								}
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		t.start();
		requestServerData();
	}

	public void requestServerData() {
		showLoading();
		apiClient.loadEarthQuakeLast100(new LoadEarthQuakeLast100Listener() {
			@Override public void onLoaded(List<EarthquakeReportItem> list) {
				// Counted down before the null check, so a null list still releases the waiter,
				// which then draws whatever items were held before, if any.
				loadLatch.countDown();
				if (list == null) {
					showLoadError();
				} else {
					items = list;
					// The adapter keeps this same list reference, and notifyDataSetChanged makes
					// the list view redraw its rows.
					listAdapter.setList(items);
					listAdapter.notifyDataSetChanged();
				}
			}

			@Override public void onFailed() {
				loadLatch.countDown();
				showLoadError();
			}
		});
	}

	/**
	 * The row index also indexes items, because the adapter holds the same list.
	 */
	private void openItem(int i) {
		openReport(items.get(i));
	}

	/**
	 * The report travels as a Serializable extra under the key earthquake_item_last100.
	 */
	private void openReport(EarthquakeReportItem item) {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putSerializable("earthquake_item_last100", item);
		intent.putExtras(b);
		intent.setClass(context, EarthquakeReportActivity.class);
		startActivity(intent);
	}

	@Override public void onDestroy() {
		if (map != null) {
			map.clear();
		}
		System.gc();
		super.onDestroy();
	}

	@Override public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

}
