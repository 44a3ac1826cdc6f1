/*
 * Shows the latest air-quality readings of the monitoring station nearest a given position as a
 * set of colored gauges plus a few text fields. onCreateView inflates the layout, finds thirteen
 * GaugeView widgets, gives every gauge but the NO and NOx ones colored sections, and sets each
 * gauge's range with a starting value of zero. loadData then asks WeatherApiClient for the latest
 * data of all stations. Its listener picks the closest station, stores it in selectedData and
 * writes its values into the views. The same selectedData is what a tap on the root layout passes
 * to AirQualityActivity, so loadData must run only after onCreateView has set rootView and the
 * gauge fields.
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

import androidx.core.content.ContextCompat;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.view.gauge.GaugeSection;
import com.drameto.knylibrary.view.gauge.GaugeView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadAirQualityLastDataListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.weatherapiclient.model.observe.AirQualityItem;
import com.drameto.weatherobserve.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment whose views stay at zero until a loadData call delivers a station; the host has to call
 * loadData itself, because no lifecycle method here does.
 */
public class AirQualityLastGaugeFragment extends BaseFragment {
    /**
     * Used as the label of the analytics click event, so renaming the class changes what is
     * reported.
     */
    static final String tag = AirQualityLastGaugeFragment.class.getSimpleName();
    private View rootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept as a field because the data listener in loadData looks up the text
		// views through it later.
		rootView = inflater.inflate(R.layout.fragment_observe_airquality_last_gauge, null);

        aqiGauge = rootView.findViewById(R.id.aqi_gauge_view);

        pm25HourGauge = rootView.findViewById(R.id.pm2_5_hour_gauge_view);
        pm25AvgGauge = rootView.findViewById(R.id.pm2_5_avg_gauge_view);

        pm10HourGauge = rootView.findViewById(R.id.pm10_hour_gauge_view);
        pm10AvgGauge = rootView.findViewById(R.id.pm10_avg_gauge_view);

        o3HourGauge = rootView.findViewById(R.id.o3_hour_gauge_view);
        o3AvgGauge = rootView.findViewById(R.id.o3_avg_gauge_view);

        coHourGauge = rootView.findViewById(R.id.co_hour_gauge_view);
        coAvgGauge = rootView.findViewById(R.id.co_avg_gauge_view);

        so2Gauge = rootView.findViewById(R.id.so2_gauge_view);
        no2Gauge = rootView.findViewById(R.id.no2_gauge_view);
        noGauge = rootView.findViewById(R.id.no_gauge_view);
        noxGauge = rootView.findViewById(R.id.nox_gauge_view);

        // The whole card is one tap target, registered on the view with id layout_root.
        if(rootView != null){
            rootView.findViewById(R.id.layout_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // selectedData is read when the tap happens, not when the listener is set, so
                    // the activity gets whichever station the most recent load chose; before any
                    // load it receives null under "last_item". putSerializable compiles only
                    // because AirQualityDataLast is Serializable.
                    bundle.putSerializable("last_item", selectedData);
                    intent.putExtras(bundle);
                    intent.setClass(getContext(), AirQualityActivity.class);
                    startActivity(intent);

                    // The event is logged after startActivity, with the class tag as label and 0
                    // as value.
                    GA.trackEvent("Fragment", "click", tag, 0);
                }
            });
        }


        // Each section list chains its bounds, so each section starts where the previous one ends
        // and the last one ends at the gauge's max value: here 0, 51, 101, 151, 201, 301, 310,
        // with max 310.
        ArrayList<GaugeSection> aqiSectionList = new ArrayList<>();
        aqiSectionList.add(new GaugeSection(0, 51, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        aqiSectionList.add(new GaugeSection(51, 101, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        aqiSectionList.add(new GaugeSection(101, 151, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        aqiSectionList.add(new GaugeSection(151, 201, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        aqiSectionList.add(new GaugeSection(201, 301, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        aqiSectionList.add(new GaugeSection(301, 310, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));
        aqiGauge.setGaugeSections(aqiSectionList);
        aqiGauge.setMinValue(0);
        // Max is 310 so that the last, short section from 301 to 310 stays visible past the 301
        // boundary.
        aqiGauge.setMaxValue(310);
        // Every gauge is reset to 0 here, so recreating the view shows zeros until the next onData
        // run sets real values.
        aqiGauge.setValue(0);

        // The hourly PM2.5 gauge uses ten narrow bands (0 to 80) with the colors suffixed _uk,
        // unlike the averaged PM2.5 gauge below.
        ArrayList<GaugeSection> pm25HourSectionList = new ArrayList<>();
        pm25HourSectionList.add(new GaugeSection(0, 12, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_01_uk)));
        pm25HourSectionList.add(new GaugeSection(12, 24, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_02_uk)));
        pm25HourSectionList.add(new GaugeSection(24, 36, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_03_uk)));
        pm25HourSectionList.add(new GaugeSection(36, 42, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_04_uk)));
        pm25HourSectionList.add(new GaugeSection(42, 48, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_05_uk)));
        pm25HourSectionList.add(new GaugeSection(48, 54, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_06_uk)));
        pm25HourSectionList.add(new GaugeSection(54, 59, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_07_uk)));
        pm25HourSectionList.add(new GaugeSection(59, 65, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_08_uk)));
        pm25HourSectionList.add(new GaugeSection(65, 71, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_09_uk)));
        pm25HourSectionList.add(new GaugeSection(71, 80, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_10_uk)));

        pm25HourGauge.setGaugeSections(pm25HourSectionList);
        pm25HourGauge.setMinValue(0);
        pm25HourGauge.setMaxValue(80);
        pm25HourGauge.setValue(0);

        // The averaged PM2.5 bands use half-unit float bounds, such as 15.5 and 35.5, and the
        // colors suffixed _tw_epa. A value of 35.5 lands on the boundary between the second and
        // third sections.
        ArrayList<GaugeSection> pm25AvgSectionList = new ArrayList<>();
        pm25AvgSectionList.add(new GaugeSection(0, 15.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_01_tw_epa)));
        pm25AvgSectionList.add(new GaugeSection(15.5f, 35.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_02_tw_epa)));
        pm25AvgSectionList.add(new GaugeSection(35.5f, 54.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_03_tw_epa)));
        pm25AvgSectionList.add(new GaugeSection(54.5f, 150.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_04_tw_epa)));
        pm25AvgSectionList.add(new GaugeSection(150.5f, 250.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_05_tw_epa)));
        pm25AvgSectionList.add(new GaugeSection(250.5f, 260, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_pm2_5_bg_06_tw_epa)));

        pm25AvgGauge.setGaugeSections(pm25AvgSectionList);
        pm25AvgGauge.setMinValue(0);
        pm25AvgGauge.setMaxValue(260);
        pm25AvgGauge.setValue(0);

        // pm 10
        ArrayList<GaugeSection> pm10AvgSectionList = new ArrayList<>();
        // The six PM10 bands reuse the AQI color set, as do the O3, CO, SO2 and NO2 lists below,
        // so matching colors across gauges mean the same severity step.
        pm10AvgSectionList.add(new GaugeSection(0, 55, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        pm10AvgSectionList.add(new GaugeSection(55, 126, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        pm10AvgSectionList.add(new GaugeSection(126, 255, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        pm10AvgSectionList.add(new GaugeSection(255, 355, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        pm10AvgSectionList.add(new GaugeSection(355, 425, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        pm10AvgSectionList.add(new GaugeSection(425, 450, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        // The same list instance is handed to both PM10 gauges, so any change to
        // pm10AvgSectionList after this point would affect both of them.
        pm10HourGauge.setGaugeSections(pm10AvgSectionList);
        pm10HourGauge.setMinValue(0);
        pm10HourGauge.setMaxValue(450);
        pm10HourGauge.setValue(0);

        pm10AvgGauge.setGaugeSections(pm10AvgSectionList);
        pm10AvgGauge.setMinValue(0);
        pm10AvgGauge.setMaxValue(450);
        pm10AvgGauge.setValue(0);

        // o3
        ArrayList<GaugeSection> o3SectionList = new ArrayList<>();
        o3SectionList.add(new GaugeSection(0, 60, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        o3SectionList.add(new GaugeSection(60, 125, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        o3SectionList.add(new GaugeSection(125, 165, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        o3SectionList.add(new GaugeSection(165, 205, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        o3SectionList.add(new GaugeSection(205, 405, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        o3SectionList.add(new GaugeSection(405, 420, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        o3HourGauge.setGaugeSections(o3SectionList);
        o3HourGauge.setMinValue(0);
        o3HourGauge.setMaxValue(420);
        o3HourGauge.setValue(0);

        // o3
        ArrayList<GaugeSection> o3AvgSectionList = new ArrayList<>();
        o3AvgSectionList.add(new GaugeSection(0, 55, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        o3AvgSectionList.add(new GaugeSection(55, 71, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        o3AvgSectionList.add(new GaugeSection(71, 86, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        o3AvgSectionList.add(new GaugeSection(86, 106, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        o3AvgSectionList.add(new GaugeSection(106, 201, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        o3AvgSectionList.add(new GaugeSection(201, 210, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        o3AvgGauge.setGaugeSections(o3AvgSectionList);
        o3AvgGauge.setMinValue(0);
        o3AvgGauge.setMaxValue(210);
        o3AvgGauge.setValue(0);

        // co
        ArrayList<GaugeSection> coSectionList = new ArrayList<>();
        // CO bands are floats with a top of 31. A reading of 10 falls in the third section, which
        // runs from 9.5 to 12.5.
        coSectionList.add(new GaugeSection(0, 4.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        coSectionList.add(new GaugeSection(4.5f, 9.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        coSectionList.add(new GaugeSection(9.5f, 12.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        coSectionList.add(new GaugeSection(12.5f, 15.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        coSectionList.add(new GaugeSection(15.5f, 30.5f, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        coSectionList.add(new GaugeSection(30.5f, 31, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        // As with PM10, one list is shared by the hourly and the 8-hour CO gauges.
        coHourGauge.setGaugeSections(coSectionList);
        coHourGauge.setMinValue(0);
        coHourGauge.setMaxValue(31);
        coHourGauge.setValue(0);

        coAvgGauge.setGaugeSections(coSectionList);
        coAvgGauge.setMinValue(0);
        coAvgGauge.setMaxValue(31);
        coAvgGauge.setValue(0);

        // so2
        ArrayList<GaugeSection> so2SectionList = new ArrayList<>();
        // SO2 bands run from 0 to 620, and the last section covers 605 to 620.
        so2SectionList.add(new GaugeSection(0, 36, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        so2SectionList.add(new GaugeSection(36, 76, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        so2SectionList.add(new GaugeSection(76, 186, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        so2SectionList.add(new GaugeSection(186, 305, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        so2SectionList.add(new GaugeSection(305, 605, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        so2SectionList.add(new GaugeSection(605, 620, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        so2Gauge.setGaugeSections(so2SectionList);
        so2Gauge.setMinValue(0);
        so2Gauge.setMaxValue(620);
        so2Gauge.setValue(0);

        // no2
        ArrayList<GaugeSection> no2SectionList = new ArrayList<>();
        // NO2 bands end at 1300, matching the max set a few lines below.
        no2SectionList.add(new GaugeSection(0, 54, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_01)));
        no2SectionList.add(new GaugeSection(54, 101, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_02)));
        no2SectionList.add(new GaugeSection(101, 361, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_03)));
        no2SectionList.add(new GaugeSection(361, 650, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_04)));
        no2SectionList.add(new GaugeSection(650, 1250, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_05)));
        no2SectionList.add(new GaugeSection(1250, 1300, ContextCompat.getColor(getContext(), R.color.index_color_air_quality_AQI_bg_06)));

        no2Gauge.setGaugeSections(no2SectionList);
        no2Gauge.setMinValue(0);
        no2Gauge.setMaxValue(1300);
        no2Gauge.setValue(0);

        // NO and NOx gauges get only a 0 to 200 range and no colored sections.
        noGauge.setMinValue(0);
        noGauge.setMaxValue(200);
        noGauge.setValue(0);

        // These calls run after the NO2 setup above, so they replace its max of 1300 with 2500
        // while keeping the sections that end at 1300.
        no2Gauge.setMinValue(0);
        no2Gauge.setMaxValue(2500);
        no2Gauge.setValue(0);

        noxGauge.setMinValue(0);
        noxGauge.setMaxValue(200);
        noxGauge.setValue(0);

		return rootView;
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

	/**
	 * Gauge fields are assigned in onCreateView and written again in onData. Each stays null until
	 * the view exists.
	 */
	private GaugeView aqiGauge;

	private GaugeView pm25HourGauge;
	private GaugeView pm25AvgGauge;

	private GaugeView pm10HourGauge;
	private GaugeView pm10AvgGauge;

	private GaugeView o3HourGauge;
	private GaugeView o3AvgGauge;

	private GaugeView coHourGauge;
	private GaugeView coAvgGauge;

	private GaugeView so2Gauge;
	private GaugeView no2Gauge;
	private GaugeView noGauge;
	private GaugeView noxGauge;

	/**
	 * Station chosen by the last successful onData. It is shared with the click handler in
	 * onCreateView and is not cleared when a later load returns no data.
	 */
	AirQualityDataLast selectedData = null;

	/**
	 * Starts a request for the latest readings and returns true whatever the outcome. The gauges
	 * change only when the listener's onData runs; lat and lon are used only to rank the stations.
	 */
	public boolean loadData(final double lat, final double lon){

		// The client gets the API host from Config, two identifying strings, the cache expiry for
		// latest air-quality data and a false flag.
		WeatherApiClient client = new WeatherApiClient(getContext(), Config.API_HOST, "Example Weather Android release_sdk_platform_21", "YOUR_API_KEY",
				CacheTime.EXPIRE_AIR_QUALITY_LAST, false);
		LoadAirQualityLastDataListListener listener = new LoadAirQualityLastDataListListener() {
			@Override
			public void onData(List<AirQualityDataLast> datas) {
				long t2 = System.currentTimeMillis();
				// A null or empty list returns early and keeps the previous selectedData and the
				// views as they were.
				if(datas == null || datas.size() == 0){
					return;
				}
				// The first entry is the fallback. It remains selected if no entry passes the
				// checks inside the loop, and the check further down then decides whether the
				// views are updated.
				selectedData = datas.get(0);
				// pick the station closest to the given position
				double closeDistance = Double.MAX_VALUE;
				// Entries with a null site or null data are skipped, and so are stations whose
				// latitude or longitude is exactly 0.
				for(AirQualityDataLast item : datas) {
					if (item != null && item.site != null && item.data != null) {
						double itemLatigude = item.site.Latigude;
						double itemLongitude = item.site.Longitude;
						if (itemLatigude != 0 && itemLongitude != 0) {
							// Distance is the sum of the absolute degree differences, not a true
							// geographic distance. For a position at 25.0, 121.5 and a station at
							// 25.1, 121.3, it is 0.1 + 0.2 = 0.3.
							double distance = Math.abs(lat - itemLatigude) + Math.abs(lon - itemLongitude);
							// A strict less-than means that on equal distances the earlier entry
							// in the list wins.
							if (distance < closeDistance) {
								selectedData = item;
								closeDistance = distance;
							}
						}
					}
				}
				// This guard matters for the fallback entry, which was never checked; if it lacks
				// site or data, nothing is updated.
				if(selectedData != null && selectedData.site != null && selectedData.data != null){

                    // Text views are looked up on every update rather than cached, so they depend
                    // on rootView still being the current view.
                    TextView siteName = rootView.findViewById(R.id.SiteName);
					siteName.setText(selectedData.site.SiteName);
                    TextView time = rootView.findViewById(R.id.time);
					time.setText(selectedData.data.PublishTime);

                    TextView majorPollutant = rootView.findViewById(R.id.MajorPollutant);
					majorPollutant.setText(selectedData.data.Pollutant);
					Context context = getContext();

                    // item and selectedData.data are the same object. Both names are used below
                    // for status, gauge values and wind.
                    AirQualityItem item = selectedData.data;

                    TextView AirStatus = rootView.findViewById(R.id.Status);
					AirStatus.setText(item.Status);

					// Each gauge gets the matching field of the selected station: hourly values to
					// the Hour gauges, PM2_5_avg and PM10_avg to the averaged ones, and O3_8h and
					// CO_8h to the 8-hour O3 and CO gauges.
					aqiGauge.setValue(selectedData.data.AQI);

					pm25HourGauge.setValue(selectedData.data.PM2_5);
					pm25AvgGauge.setValue(selectedData.data.PM2_5_avg);

					pm10HourGauge.setValue(selectedData.data.PM10);
					pm10AvgGauge.setValue(selectedData.data.PM10_avg);

					o3HourGauge.setValue(selectedData.data.O3);
					o3AvgGauge.setValue(selectedData.data.O3_8h);

					coHourGauge.setValue(selectedData.data.CO);
					coAvgGauge.setValue(selectedData.data.CO_8h);

					so2Gauge.setValue(selectedData.data.SO2);
					no2Gauge.setValue(selectedData.data.NO2);
					noGauge.setValue(selectedData.data.NO);
					noxGauge.setValue(selectedData.data.NOx);

                    TextView WindSpeed = rootView.findViewById(R.id.WindSpeed);
					// Wind speed and direction come from the item's formatting methods instead of
					// raw fields.
					WindSpeed.setText(item.getWindSpeed_String());
                    TextView WindDir = rootView.findViewById(R.id.WindDir);
					WindDir.setText(item.getWindDir_String());

					long t2_1 = System.currentTimeMillis();
				}
			}

			@Override
			public void onFailed() {

			}
		};
		// The listener is the only path from the response to the views. If it runs after the view
		// has been destroyed, it still writes to the rootView and gauge fields kept from the last
		// onCreateView.
		client.loadAirQualityLastData(listener);

		return true;
	}

}
