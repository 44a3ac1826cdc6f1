/*
 * Shows a summary card for the air-quality site nearest a given position and opens
 * AirQualityActivity with that site's record when tapped. loadData creates a WeatherApiClient and
 * asks for the latest readings. The callback picks the closest site, stores it in lastData and
 * writes its name, time, main pollutant, each index value with its colours, and wind into
 * rootView. The click listener set in onCreateView reads lastData at tap time, so it sends
 * whatever is held then, null until the first successful load. loadData depends on rootView having
 * been inflated by onCreateView.
 */
package com.drameto.weatherobserve.airquality;

import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAirQualityLastDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.weatherapiclient.model.observe.AirQualityItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;
import com.drameto.weatherobserve.R;

import java.util.List;

public class AirQualityLastBlockFragment extends BaseFragment {
	static final String tag = AirQualityLastBlockFragment.class.getSimpleName();
	private View rootView;
	/**
	 * Holds the chosen site record; replaced on each load that returns data, and passed on as
	 * "last_item".
	 */
	AirQualityDataLast lastData = null;
	public AirQualityLastBlockFragment() {
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_observe_airquality_last_block, null);
		if(rootView != null){
			rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("last_item", lastData);
					intent.putExtras(bundle);
					intent.setClass(getContext(), AirQualityActivity.class);
					startActivity(intent);

					// Logged after the activity is started, with this class's simple name as the
					// label.
					GA.trackEvent("Fragment", "click", tag, 0);
				}
			});
		}
		return rootView;
	}

	/**
	 * Returns true at once; the data arrives later through the listener, so the return value says
	 * nothing about success.
	 */
	public boolean loadData(double Latitude, double Longitude) {
		// Cache expiry for this request comes from CacheTime.EXPIRE_AIR_QUALITY_LAST.
		WeatherApiClient api = new WeatherApiClient(getContext(), Config.API_HOST, "Example App Android release_sdk_platform_21", "2019122914",
			CacheTime.EXPIRE_AIR_QUALITY_LAST, false);
		api.loadAirQualityLastData(new LoadAirQualityLastDataListListener() {
			@Override
			public void onData(List<AirQualityDataLast> datas) {
				System.currentTimeMillis();
				// A null or empty list leaves lastData and the views as they were.
				if(datas== null ||datas.size()==0){
					return;
				}
				// Starting at Double.MAX_VALUE lets the first usable site always win the first
				// comparison.
				double JW_Distance = Double.MAX_VALUE;
				// Fallback: if every entry is skipped below, the first element stays selected.
				lastData = datas.get(0);
				// pick the site closest to the given position
				for(AirQualityDataLast item :datas){
					if(item==null ||item.site==null ||item.data==null){
						continue;
					}
					double siteLatigude  = item.site.Latigude;
					double siteLongitude  = item.site.Longitude;
					// A coordinate of exactly 0 is treated as absent, and the site is skipped if
					// either one is 0.
					if(siteLatigude  ==0 || siteLongitude==0){
						continue;
					}
					// Sum of absolute degree differences, not a great-circle distance; for
					// position (25.0, 121.5) and a site at (24.9, 121.7) it gives 0.1 + 0.2 = 0.3.
					// The strict comparison below keeps the earlier site on ties.
					double distance = Math.abs(Latitude-siteLatigude)+Math.abs(Longitude-siteLongitude);
					if(distance <JW_Distance){
						lastData=item ;
						JW_Distance= distance;
					}
				}
				// The fallback first element may lack site or data, in which case nothing is
				// shown.
				if(lastData==null ||lastData.site==null ||lastData.data==null){
					return;
				}
				((TextView) rootView.findViewById(R.id.SiteName)).setText(lastData.site.SiteName);
				((TextView) rootView.findViewById(R.id.time)).setText(lastData.data.PublishTime);
				((TextView) rootView.findViewById(R.id.MajorPollutant)).setText(lastData.data.Pollutant);
				Context context = getContext();
				AirQualityItem data= lastData.data;
				TextView Status = ((TextView) rootView.findViewById(R.id.Status));
				Status.setText(data.Status);
				// Text colour and background both come from the AQ_AQI kind, so the status cell is
				// coloured like the AQI cell.
				Status.setTextColor(data.getTextColor(context, ShowDataKind.AQ_AQI));
				rootView.findViewById(R.id.layout_Status).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_AQI));

				TextView aqi = ((TextView) rootView.findViewById(R.id.aqi));
				aqi.setText(lastData.data.getAQI_String());
				aqi.setTextColor(data.getTextColor(context, ShowDataKind.AQ_AQI));
				rootView.findViewById(R.id.layout_AQI).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_AQI));

				TextView PM2_5 = ((TextView) rootView.findViewById(R.id.PM2_5));
				PM2_5.setText(lastData.data.getPM25_String());
				// Each pollutant cell uses its own ShowDataKind, so its colour reflects that
				// pollutant's level rather than the overall AQI.
				PM2_5.setTextColor(data.getTextColor(context, ShowDataKind.AQ_PM2_5));
				rootView.findViewById(R.id.layout_PM2_5).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_PM2_5));

				TextView PM10 = ((TextView) rootView.findViewById(R.id.PM10));
				PM10.setText(lastData.data.getPM10_String());
				PM10.setTextColor(data.getTextColor(context, ShowDataKind.AQ_PM10));
				rootView.findViewById(R.id.layout_PM10).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_PM10));

				TextView SO2 = ((TextView) rootView.findViewById(R.id.SO2));
				SO2.setText(lastData.data.getSO2_String());
				SO2.setTextColor(data.getTextColor(context, ShowDataKind.AQ_SO2));
				rootView.findViewById(R.id.layout_SO2).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_SO2));

				TextView CO= ((TextView) rootView.findViewById(R.id.CO));
				CO.setText(lastData.data.getCO_String());
				CO.setTextColor(data.getTextColor(context, ShowDataKind.AQ_CO));
				rootView.findViewById(R.id.layout_CO).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_CO));

				TextView NO2 = ((TextView) rootView.findViewById(R.id.NO2));
				NO2.setText(lastData.data.getNO2_String());
				NO2.setTextColor(data.getTextColor(context, ShowDataKind.AQ_NO2));
				rootView.findViewById(R.id.layout_NO2).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_NO2));

				TextView O3 = ((TextView) rootView.findViewById(R.id.O3));
				O3.setText(lastData.data.getO3_String());
				O3.setTextColor(data.getTextColor(context, ShowDataKind.AQ_O3));
				rootView.findViewById(R.id.layout_O3).setBackgroundColor(data.getColor(context, ShowDataKind.AQ_O3));

				((TextView) rootView.findViewById(R.id.WindSpeed)).setText(data.getWindSpeed_String());
				((TextView) rootView.findViewById(R.id.WindDir)).setText(data.getWindDir_String());
			}

			// Failure is ignored, so the views keep whatever they showed before.
			@Override
			public void onFailed() {

			}
		});

		return true;
	}
}
