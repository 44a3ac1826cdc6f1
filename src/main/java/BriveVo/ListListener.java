package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;

/**
 * Hands a forecast load result to the CachedFetcher that owns the screen's state; kind 2 is the
 * 36-hour county forecast of the city page.
 */
public final class ListListener implements Forecast36HourCallback {
    public final int kind;
    public final Object target;

    public ListListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(ForecastCity36HourData data) {
        CachedFetcher fetcher = (CachedFetcher) target;
        // No data counts as a failed load; otherwise the data is shown and stored as the cache.
        if (data == null) {
            fetcher.notifyError("\u6c92\u6709\u57ce\u5e0236\u5c0f\u6642\u9810\u5831\u8cc7\u6599");
            return;
        }
        fetcher.publishValue(data, data);
    }

    @Override
    public final void onError(String message) {
        // A failed network load falls back to the last stored data.
        ((CachedFetcher) target).fetchFromStore(message);
    }
}
