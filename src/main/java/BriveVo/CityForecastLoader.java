package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.Forecast;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCityOneWeekItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The county screen's loads (ForecastOneCityActivity and its today/tomorrow grid share it through
 * CityForecastViewModel), each into its own holder as a ForecastResult: the today/tomorrow
 * 36-hour slices (weather/forecast/county/{code}?range=36h), the week (the activity loads it into
 * weeklyState through a cached fetch) and the weather assistant summary
 * (weather/forecast/summary/assistant?countyCode=). Requests run on the io scheduler; the holders
 * are set on the main thread.
 */
public final class CityForecastLoader {
    public final Context context;
    public final BooleanHolder todayTomorrowState = new BooleanHolder();
    public final BooleanHolder weeklyState = new BooleanHolder();
    public final BooleanHolder detailState = new BooleanHolder();

    public CityForecastLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The periods still in effect: week periods whose end time has passed are dropped; items
     * without an end time (and null items are skipped) stay.
     */
    public static ArrayList filterByEffectiveTime(List items) {
        long now = System.currentTimeMillis();
        ArrayList kept = new ArrayList();
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            if (item instanceof ForecastCityOneWeekItem) {
                Date end = ((ForecastCityOneWeekItem) item).getEndTime();
                if (end != null && end.getTime() <= now) {
                    continue;
                }
            }
            kept.add(item);
        }
        return kept;
    }

    public final void loadTodayTomorrow(String cityId, boolean forceRefresh) {
        if (cityId == null) {
            return;
        }
        todayTomorrowState.update(ForecastResult.loading("載入中"));
        WeatherApi api = ApiClient.getInstance(context).api;
        Single<Forecast> single = forceRefresh ? api.getCountyForecastForced(cityId, "36h") : api.getCountyForecast(cityId, "36h");
        single.map(new WeatherDataMapper(19)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> todayTomorrowState.update(((List) list).isEmpty()
                        ? ForecastResult.empty("沒有今明兩日預報資料") : ForecastResult.success(list)),
                error -> todayTomorrowState.update(ForecastResult.error("載入失敗: " + NotificationUtils.getErrorMessage(error))));
    }

    /** The county's weather assistant summary, as a one-item list. */
    public final void loadCityDetails(String cityId, boolean forceRefresh) {
        if (cityId == null) {
            return;
        }
        detailState.update(ForecastResult.loading("載入中"));
        WeatherApi api = ApiClient.getInstance(context).api;
        Single<ForecastSummary> single = forceRefresh ? api.getForecastSummaryForced(cityId) : api.getForecastSummary(cityId);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                summary -> detailState.update(ForecastResult.success(Collections.singletonList(summary))),
                error -> detailState.update(ForecastResult.error("載入失敗: " + NotificationUtils.getErrorMessage(error))));
    }
}
