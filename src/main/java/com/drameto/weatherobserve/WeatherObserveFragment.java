/*
 * Builds a grid menu of weather-observation screens and opens the matching activity when an item
 * is tapped. Each onResume calls initScreen, which fills a GridViewAdapter from the parallel
 * menuTitles and menuIcons arrays, hooks the scroll view's show/hide callbacks and maps the tapped
 * grid position to an Intent. Show and hide are posted on the default EventBus as
 * EventScreenScrollAction. This fragment, registered only between onStart and onStop, receives
 * them in onMessageEvent and toggles the scroll view's controls. initScreen needs both the Context
 * from onAttach and the view from onCreateView, and does nothing while either is missing.
 */
package com.drameto.weatherobserve;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerActivity;
import com.drameto.common.app.BaseFragment;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.view.GridViewAdapter;
import com.drameto.earthquake.EarthquakeReport.EarthquakeReportMapActivity;
import com.drameto.knylibrary.view.ExpandableHeightGridView;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageArea;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageCategory;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.ermi.ERMIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.rainfall.RainfallActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherObserveFragment extends BaseFragment {
	private View rootView;
	private static final String tag = WeatherObserveFragment.class.getSimpleName();
	/**
	 * Set in onAttach; initScreen returns early while it is still null.
	 */
	Context context;

	private NotifyScrollView scrollView;

	public static WeatherObserveFragment newInstance() {
		WeatherObserveFragment fragment = new WeatherObserveFragment();
		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering here and unregistering in onStop limits delivery to onMessageEvent to the
		// started state, so events posted while stopped are not received here.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the adapter, scroll listener and click listener are rebuilt
		// each time the fragment returns to the foreground.
		initScreen();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout root's own layout params are not resolved
		// against container.
		rootView = inflater.inflate(R.layout.fragment_observe, null);
		return rootView;
	}

	/**
	 * Parallel to menuTitles: index i of both arrays describes grid item i, and the position
	 * switch in initScreen relies on the same order. Both hold 11 entries, so adding or reordering
	 * an item means changing both arrays and the switch together.
	 */
	private int[] menuIcons = {
		R.drawable.menu_observe_sat,
		R.drawable.menu_observe_rainfall,
		R.drawable.menu_observe_temp,
		R.drawable.menu_observe_radar,

		R.drawable.menu_observe_weather_now,
		R.drawable.menu_observe_uv,
		R.drawable.menu_observe_aqi,
		R.drawable.menu_observe_radiation,
		R.drawable.menu_observe_rainfall_station,
		R.drawable.menu_observe_earthquake,
		R.drawable.menu_observe_typhoon
	};
	/**
	 * Besides labelling the grid, each title is passed to the opened screen as its "title" extra.
	 */
	String[] menuTitles = {
		"衛星雲圖",
		"雨量累積圖",
		"溫度分佈圖",
		"雷達回波圖",

		"目前天氣",
		"紫外線指數",
		"空氣品質指標",
		"環境輻射值",
		"累積雨量值",
		"地震",
		"颱風消息",
	};

	public void initScreen() {
		if (context == null || rootView == null)
			return;
		GridViewAdapter adapter = new GridViewAdapter(context);
		// The loop is bounded by menuTitles, so menuIcons must be at least as long or the lookup
		// throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < menuTitles.length; i++) {
			adapter.addItem(menuTitles[i], menuIcons[i]);
		}
		scrollView = (NotifyScrollView) rootView.findViewById(R.id.scrollview_content);
		// The scroll offsets are ignored; only the show and hide callbacks matter, and they are
		// broadcast so that this and any other subscriber can react.
		scrollView.setOnScrollChangedListener(new NotifyScrollView.onScrollChangedListener() {

			@Override
			public void onScrollChanged(NotifyScrollView who, int l, int t, int oldl, int oldt) {

			}

			@Override
			public void onShow() {
				EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Show));
			}

			@Override
			public void onHide() {
				EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Hide));
			}
		});

		ExpandableHeightGridView gridView = (ExpandableHeightGridView) rootView.findViewById(R.id.gridview);
		gridView.setExpanded(true);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Bundle bundle = new Bundle();
				Intent intent = new Intent();
				// Every target receives the title, whatever else the case adds.
				bundle.putString("title", menuTitles[position]);
				switch (position) {
				// Cases 0 to 3 all open ObserveImagePlayerActivity and differ only in the
				// Serializable category, type and area extras; for example position 3 sends Radar,
				// TYPE_0 and AREA_1.
				case 0:
					bundle.putSerializable("category", ObserveImageCategory.Satellite);
					bundle.putSerializable("type", ObserveImageType.TYPE_1);
					bundle.putSerializable("area", ObserveImageArea.AREA_2);
					intent.putExtras(bundle);
					intent.setClass(context, ObserveImagePlayerActivity.class);
					startActivity(intent);
					break;
				case 1:
					bundle.putSerializable("category", ObserveImageCategory.Rainfall);
					bundle.putSerializable("type", ObserveImageType.TYPE_0);
					bundle.putSerializable("area", ObserveImageArea.AREA_0);
					intent.putExtras(bundle);
					intent.setClass(context, ObserveImagePlayerActivity.class);
					startActivity(intent);
					break;
				case 2:
					bundle.putSerializable("category", ObserveImageCategory.Temperature);
					bundle.putSerializable("type", ObserveImageType.TYPE_0);
					bundle.putSerializable("area", ObserveImageArea.AREA_0);
					intent.putExtras(bundle);
					intent.setClass(context, ObserveImagePlayerActivity.class);
					startActivity(intent);
					break;
				case 3:
					bundle.putSerializable("category", ObserveImageCategory.Radar);
					bundle.putSerializable("type", ObserveImageType.TYPE_0);
					bundle.putSerializable("area", ObserveImageArea.AREA_1);
					intent.putExtras(bundle);
					intent.setClass(context, ObserveImagePlayerActivity.class);
					startActivity(intent);
					break;
				// Cases 4 to 9 pass only the title bundle to their own activity.
				case 4:
					intent.putExtras(bundle);
					intent.setClass(context, WeatherNowActivity.class);
					startActivity(intent);
					break;
				case 5:
					intent.putExtras(bundle);
					intent.setClass(context, UVIActivity.class);
					startActivity(intent);
					break;
				case 6:
					intent.putExtras(bundle);
					intent.setClass(context, AirQualityActivity.class);
					startActivity(intent);
					break;
				case 7:
					intent.putExtras(bundle);
					intent.setClass(context, ERMIActivity.class);
					startActivity(intent);
					break;
				case 8:
					intent.putExtras(bundle);
					intent.setClass(context, RainfallActivity.class);
					startActivity(intent);
					break;
				case 9:
					intent.putExtras(bundle);
					intent.setClass(context, EarthquakeReportMapActivity.class);
					startActivity(intent);
					break;
				// Opens WebActivity with a fixed page address and the menuShowOpenBrowser flag as
				// the string "true", not a boolean.
				case 10:
					bundle.putString("url", "https://www.cwb.gov.tw/V8/C/P/Typhoon/TY_NEWS.html");
					bundle.putString("menuShowOpenBrowser", "true");
					intent.putExtras(bundle);
					intent.setClass(context, WebActivity.class);
					startActivity(intent);
				default:
					break;
				}
			}
		});

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(EventScreenScrollAction event) {
		if (event == null)
			return;
		// scrollView is null until initScreen first runs, so events that arrive before then change
		// nothing.
		if (event.action == EventScreenScrollAction.Action.Show) {
			if (scrollView != null) scrollView.setControlsVisible(true);
		} else if (event.action == EventScreenScrollAction.Action.Hide) {
			if (scrollView != null) scrollView.setControlsVisible(false);
		}
	}
}
