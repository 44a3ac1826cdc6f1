package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;

import java.util.Collections;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a county's weather assistant summary (weather/forecast/summary/assistant?countyCode=)
 * into holder: loading first, then success with a one-item list of the ForecastSummary, or an
 * error. The request runs on the io scheduler and the holder is set on the main thread.
 */
public final class ActionModeMenuCallback {
    public final Context context;
    public final BooleanHolder holder = new BooleanHolder();

    public ActionModeMenuCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public final void load(String countyCode, boolean forceRefresh) {
        holder.setState(ForecastResult.loading("載入中"));
        WeatherApi api = ApiClient.getInstance(context).api;
        Single<ForecastSummary> single = forceRefresh ? api.getForecastSummaryForced(countyCode) : api.getForecastSummary(countyCode);
        single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                summary -> holder.setState(ForecastResult.success(Collections.singletonList(summary))),
                error -> holder.setState(ForecastResult.error("載入失敗: " + error.getMessage())));
    }
}
