/*
 * Shows a grid of every city's 36-hour forecast, with three radio buttons that switch which time
 * slice the grid displays. When the view is built, placeholder entries are drawn from the local
 * city database; loadData then fetches real data and showForecast labels the buttons and shows the
 * first slice. loadData waits until the base fragment reports layout complete, and a global-layout
 * callback retries it. Scroll show/hide events go out on the EventBus and come back to this
 * fragment's own subscriber, which toggles the scroll view's controls. The subscriber only
 * receives them between onStart and onStop.
 */
package com.drameto.weathercitytown;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.gis.AppDataDB;
import com.drameto.common.model.CityInfoItem;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.view.ExpandableHeightGridView;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadForecastAllCity36HoursListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourData;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItem;
import com.drameto.weatherapiclient.model.forecast.city.ForecastCity36HourItemShowTitleType;
import com.drameto.weathercitytown.city.CityGridAdapter;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastOneCityActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForecastTodayAndTomorrowFragment extends BaseFragment {
    final static String TAG = ForecastTodayAndTomorrowFragment.class.getSimpleName();

    public static ForecastTodayAndTomorrowFragment newInstance() {
        ForecastTodayAndTomorrowFragment fragment = new ForecastTodayAndTomorrowFragment();
        return fragment;
    }

    public ForecastTodayAndTomorrowFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so onMessageEvent only receives
        // scroll events while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests the forecast again, and the client's cache time governs whether
        // that reaches the network.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private View rootView;
    private NotifyScrollView scrollView;
    private ExpandableHeightGridView cityGridView;
    CityGridAdapter cityAdapter;

    /**
     * Shared by all three time radio buttons. It maps the clicked button's id to a slice index,
     * with 0 as the fallback for an unknown id.
     */
    View.OnClickListener timeButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Placeholder data is never stored in forecastData, so clicks do nothing until a real
            // forecast has arrived.
            if(forecastData == null || forecastData.timeSlices == null)
                return;

            int slice_pos = 0;
            if(v.getId() == R.id.button_time1) {
                slice_pos = 0;
            } else if(v.getId() == R.id.button_time2) {
                slice_pos = 1;
            } else if(v.getId() == R.id.button_time3) {
                slice_pos = 2;
            }

            // The click is tracked before the bounds check, so a tap on a slot the data lacks is
            // still recorded.
            GA.trackEvent("Button","TimeSlice",String.valueOf(slice_pos),slice_pos);

            // For example, if the server returned two slices, a tap on the third button (index 2)
            // returns here without changing the grid.
            if(slice_pos >= forecastData.timeSlices.size())
                return;

            ForecastCity36HourInTimeSlice timeSlice = forecastData.timeSlices.get(slice_pos);
            GA.trackScreenName(timeSlice.timeSlice);
            changeTimeSlice(timeSlice);
        }
    };

    /**
     * Set only by the loadData callback, so it stays null while the grid shows placeholders.
     */
    private ForecastCity36HourData forecastData;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forecast_today_and_tomorrow, null);

        scrollView = (NotifyScrollView) rootView.findViewById(R.id.scrollview_content);
        if(scrollView != null) {
            scrollView.setOnScrollChangedListener(new NotifyScrollView.onScrollChangedListener() {
                @Override
                public void onShow() {
                    EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Show));
                }

                @Override
                public void onHide() {
                    EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Hide));
                }

                @Override
                public void onScrollChanged(NotifyScrollView scrollView, int x, int y,
                                            int oldx, int oldy) {
                }
            });
        }

        cityGridView = (ExpandableHeightGridView) rootView.findViewById(R.id.city_gridview);
        cityGridView.setFocusable(false);
        // Expanded mode lets the grid grow to its full height inside the scroll view instead of
        // scrolling on its own.
        cityGridView.setExpanded(true);
        // Four columns. Detail rows are hidden and cells stay clickable, so taps reach the item
        // click listener.
        cityAdapter = new CityGridAdapter(getContext(), 4);
        cityAdapter.setShowDetail(false);
        cityAdapter.setClickEnabled(true);
        cityGridView.setAdapter(cityAdapter);

        ((RadioButton)rootView.findViewById(R.id.button_time1)).setOnClickListener(timeButtonListener);
        ((RadioButton)rootView.findViewById(R.id.button_time2)).setOnClickListener(timeButtonListener);
        ((RadioButton)rootView.findViewById(R.id.button_time3)).setOnClickListener(timeButtonListener);

        // Show placeholder entries for every city until the real forecast arrives
        if (forecastData == null) {
            AppDataDB db = new AppDataDB(getContext());
            ArrayList<CityInfoItem> cityList = db.loadAllCityInfoItem();
            db.close();
            ForecastCity36HourData data = new ForecastCity36HourData();
            // Placeholder issue time shown until real data replaces it.
            data.issueTime = "    -  -    :  :  ";
            data.timeSlices = new ArrayList<>();
            ForecastCity36HourInTimeSlice timeSlice = new ForecastCity36HourInTimeSlice();
            timeSlice.timeSlice = "---";
            timeSlice.forecastCity36HourItems = new ArrayList<>();
            // One item per stored city, built with only id and name, so each card shows the city
            // before any forecast values exist.
            for (CityInfoItem city : cityList) {
                ForecastCity36HourItem item = new ForecastCity36HourItem(city.cityId,city.cityName);
                timeSlice.forecastCity36HourItems.add(item);
            }
            // The same slice object is added three times because showForecast returns before
            // filling the grid when fewer than three slices exist.
            data.timeSlices.add(timeSlice);
            data.timeSlices.add(timeSlice);
            data.timeSlices.add(timeSlice);

            showForecast(data);
        }

        cityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The adapter holds ForecastCity36HourItem objects, and the tapped city's id is
                // passed to the detail activity under the "cityId" extra.
                ForecastCity36HourItem citItem = (ForecastCity36HourItem) cityAdapter.getItem(position);

                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("cityId", citItem.cityId);
                intent.putExtras(bundle);
                intent.setClass(getContext(), ForecastOneCityActivity.class);
                startActivity(intent);
            }
        });

        // Completes a load that loadData deferred because layout had not finished when it was
        // first called.
        monitorOnGlobalLayout(rootView,new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(isNeedLoadData()) {
                    loadData();
                }
            }
        });

        return rootView;
    }

    public void loadData() {
        // Too early to load, so the request is flagged and the global-layout callback in
        // onCreateView calls loadData again later.
        if (isLayoutCompleted() == false) {
            setNeedLoadData(true);
            return;
        }

        // A new client is built on every call, with the cache expiry for the all-city 36-hour
        // forecast.
        WeatherApiClient weatherApiClient = new WeatherApiClient(getContext(), Config.API_HOST, "Acme Forecast Android release_sdk_platform_21", "YOUR_API_APP_ID", CacheTime.EXPIRE_FORECAST_ALL_CITY_36HOURS, false);
        weatherApiClient.loadForecastAllCity36Hours(new LoadForecastAllCity36HoursListener() {
            @Override
            public void onData(ForecastCity36HourData data) {
                // Stored first so the time buttons can look up the other slices later.
                forecastData = data;
                showForecast(forecastData);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void showForecast(ForecastCity36HourData data) {
        TextView issueView = (TextView) rootView.findViewById(R.id.issueTime);
        if(issueView != null) {
            // The issue time is written even when the slice list is then rejected below.
            issueView.setText("發佈時間 : " + data.issueTime);
        }

        // Fewer than three slices leaves the buttons and grid as they were; only the issue time
        // changes.
        if (data.timeSlices == null || data.timeSlices.size() < 3)
            return;

        int[] time_buttons = {R.id.button_time1,R.id.button_time2,R.id.button_time3};
        // Button labels follow slice order: slice 0 labels button_time1, slice 1 labels
        // button_time2, and so on. A null slice leaves its button's previous text.
        for (int i = 0;i < data.timeSlices.size();i++) {
            ForecastCity36HourInTimeSlice timeSlice = data.timeSlices.get(i);
            if (timeSlice == null)
                continue;

            Button timeButton = (Button) rootView.findViewById(time_buttons[i]);
            timeButton.setText(timeSlice.timeSlice);
        }

        // New data always opens on the first slice, whichever button was selected before.
        changeTimeSlice(data.timeSlices.get(0));
    }

    public void changeTimeSlice(ForecastCity36HourInTimeSlice timeSlice) {
        // The grid is left unchanged when there is no slice, no item list, or the adapter has not
        // yet been created in onCreateView.
        if(timeSlice == null || timeSlice.forecastCity36HourItems == null || cityAdapter == null)
            return;

        // The adapter defaults to time-slice titles, so this grid sets city-name titles each time
        // it loads items.
        cityAdapter.setTitleType(ForecastCity36HourItemShowTitleType.CITY_NAME);
        cityAdapter.set(timeSlice.forecastCity36HourItems);

    }

    /**
     * Runs on the main thread because it changes views. The events arrive from this fragment's own
     * scroll listener through the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction event) {
        if(event == null){
            return;
        }

        if(event.action == EventScreenScrollAction.Action.Show){
            scrollView.setControlsVisible(true);
        } else if(event.action == EventScreenScrollAction.Action.Hide){
            scrollView.setControlsVisible(false);
        }
    }
}
