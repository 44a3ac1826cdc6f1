package BriveVo;

import android.view.View;
import android.view.ViewTreeObserver;

import com.drameto.TaiwanWeatherInformation.weathercitytown.city.AllTownGridInCityView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.ForecastCityWeatherAssistantView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.city.OneCityTodayTomorrowView;

/**
 * First layout of a city forecast view: the view counts as ready and runs the load that was asked
 * for before it was laid out. kind picks the view: 0 the all-towns grid, 3 the weather assistant,
 * 6 the today/tomorrow grid. Runs once: the listener removes itself.
 */
public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int kind;

    public GlobalLayoutCallback(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        switch (kind) {
            case 0: {
                AllTownGridInCityView grid = (AllTownGridInCityView) view;
                grid.ready = true;
                if (grid.pendingLoad) {
                    grid.pendingLoad = false;
                    grid.loadTowns(grid.cityCode, false);
                }
                return;
            }
            case 3: {
                ForecastCityWeatherAssistantView assistant = (ForecastCityWeatherAssistantView) view;
                assistant.ready = true;
                if (assistant.pendingLoad) {
                    assistant.pendingLoad = false;
                    assistant.loadForecast(assistant.cityCode, false);
                }
                return;
            }
            default: {
                OneCityTodayTomorrowView todayTomorrow = (OneCityTodayTomorrowView) view;
                todayTomorrow.isAttached = true;
                // Without a view model the load stays owed (ForecastOneCityActivity keeps asking).
                if (todayTomorrow.loadPending && todayTomorrow.cityId != null && todayTomorrow.viewModel != null) {
                    todayTomorrow.loadPending = false;
                    todayTomorrow.viewModel.loader.loadTodayTomorrow(todayTomorrow.cityId, false);
                }
            }
        }
    }
}
