/*
 * Runs the county forecast page's first-layout work on the CityForecastView held as the listener's
 * target. Action 0 only wraps an action-1 task in AppUtil.runSafely under a label naming the
 * layout callback. Action 1 waits until the issue-time text, all three time buttons, the recycler
 * with its adapter and a nonzero size are present. It then binds placeholder data if none is
 * loaded, and starts a fetch when a load was requested and the view model reports stale data. Each
 * fetch stamps lastFetchTime, so later staleness checks measure from this request.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.CityInfoItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;

import java.util.ArrayList;
import java.util.List;

public final class ForecastLoadTask implements Runnable {
    public final int action;
    public final GlobalLayoutListener listener;

    public ForecastLoadTask(GlobalLayoutListener globalLayoutListener, int i) {
        this.action = i;
        this.listener = globalLayoutListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.action == 0) {
            AppUtil.runSafely(new ForecastLoadTask(this.listener, 1), "TodayTomorrowPageView.onGlobalLayout");
            return;
        }
        CityForecastView cityForecastView = (CityForecastView) this.listener.target;
        // Each readiness flag is 1 or 0, and the work below runs only when all four are 1. A view
        // not yet inflated or not yet measured (width or height 0) is therefore skipped.
        int i2 = cityForecastView.issueTimeText != null ? 1 : 0;
        int i3 = (cityForecastView.timeButton1 == null || cityForecastView.timeButton2 == null || cityForecastView.timeButton3 == null) ? 0 : 1;
        int i4 = (cityForecastView.cityRecycler == null || cityForecastView.cityAdapter == null) ? 0 : 1;
        int width = cityForecastView.getWidth();
        int height = cityForecastView.getHeight();
        int i5 = width > 0 && height > 0 ? 1 : 0;
        int width2 = cityForecastView.getWidth();
        int height2 = cityForecastView.getHeight();
        if (i2 != 0 && i3 != 0 && i4 != 0 && i5 != 0) {
            int i6 = CityForecastView.DEFAULT_LAYOUT_MODE;
            if (cityForecastView.forecastData == null) {
                // Placeholder data listing every city until the real forecast arrives
                EewDataManager dataManager = new EewDataManager(cityForecastView.getContext(), 3);
                List<CityInfoItem> cityInfoList = dataManager.getCityInfoList();
                dataManager.secondary = null;
                ForecastCity36HourData forecastCity36HourData = new ForecastCity36HourData();
                forecastCity36HourData.issueTime = "    -  -    :  :  ";
                forecastCity36HourData.timeSlices = new ArrayList();
                ForecastCity36HourInTimeSlice forecastCity36HourInTimeSlice = new ForecastCity36HourInTimeSlice();
                forecastCity36HourInTimeSlice.timeSlice = "---";
                forecastCity36HourInTimeSlice.forecastCity36HourItems = new ArrayList();
                // A null city list still yields one empty slice, so the page binds with no rows.
                if (cityInfoList != null) {
                    int size = cityInfoList.size();
                    int i7 = 0;
                    while (i7 < size) {
                        CityInfoItem cityInfoItem = cityInfoList.get(i7);
                        i7++;
                        if (cityInfoItem != null) {
                            forecastCity36HourInTimeSlice.forecastCity36HourItems.add(new ForecastCity36HourItem(cityInfoItem.cityId, cityInfoItem.cityName));
                        }
                    }
                }
                // The same slice object is added three times, so indexes 0 to 2 from the three
                // time buttons all find a slice while the placeholders are shown.
                forecastCity36HourData.timeSlices.add(forecastCity36HourInTimeSlice);
                forecastCity36HourData.timeSlices.add(forecastCity36HourInTimeSlice);
                forecastCity36HourData.timeSlices.add(forecastCity36HourInTimeSlice);
                cityForecastView.bindForecastData(forecastCity36HourData);
            }
            // Binding placeholders does not fetch by itself; a fetch needs a requested load and
            // stale data.
            if (cityForecastView.loadRequested && cityForecastView.viewModel != null && cityForecastView.viewModel.isDataStale()) {
                CityForecastViewModel cityForecastViewModel = cityForecastView.viewModel;
                if (cityForecastViewModel != null) {
                    cityForecastViewModel.repository.fetchForecast("載入今明預報中...", false);
                    cityForecastViewModel.lastFetchTime = System.currentTimeMillis();
                }
            }
        }
    }
}
