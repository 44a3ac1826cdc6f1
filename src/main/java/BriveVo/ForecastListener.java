/*
 * Adapts one ApiCallback to several fetchers and picks its behaviour from the kind code fixed at
 * construction. Kind 0 serves a CachedFetcher: errors go to its store fetch, and on success a
 * forecast list is filtered by effective time before it is published or reported as an error.
 * Every other kind targets a ResourceFetcher2. On error that fetcher runs fetchThen with a
 * follow-up runnable, and on success it gets the result through validateAndDeliver.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalog;

import java.util.ArrayList;
import java.util.List;

public final class ForecastListener implements ApiCallback {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The action becomes extra; for kind 0 it must be a CityForecastLoader, since onSuccess casts
     * it to one.
     */
    public ForecastListener(Object action, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.extra = action;
    }

    /**
     * The label is not stored. This form always uses kind 2, so the runnable is both the follow-up
     * after an error and the one handed to validateAndDeliver on success.
     */
    public ForecastListener(ResourceFetcher2 resourceFetcher2, Runnable runnable, String label) {
        this.kind = 2;
        this.target = resourceFetcher2;
        this.extra = runnable;
    }

    @Override // BriveVo.ApiCallback
    public final void onError(String message) {
        switch (kind) {
            case 0:
                ((CachedFetcher) target).fetchFromStore("".concat(message));
                break;
            case 1:
                ((ResourceFetcher2) target).fetchThen(new ActionRunnable2(8, this));
                break;
            case 2:
                ((ResourceFetcher2) target).fetchThen((Runnable) extra);
                break;
            default:
                ((ResourceFetcher2) target).fetchThen(new TaskRunnable3(14, this));
                break;
        }
    }

    @Override // BriveVo.ApiCallback
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 0:
                List list = (List) obj;
                CachedFetcher cachedFetcher = (CachedFetcher) target;
                if (list != null) {
                    list.size();
                }
                // A null or empty list reports one error message, while a non-empty list that
                // loses every entry to the time filter reports a different one, so callers can
                // tell the two cases apart.
                if (list != null && !list.isEmpty()) {
                    ((CityForecastLoader) extra).getClass();
                    ArrayList filterForecastByEffectiveTime = CityForecastLoader.filterByEffectiveTime(list);
                    if (filterForecastByEffectiveTime.isEmpty()) {
                        cachedFetcher.notifyError("\u6c92\u6709\u6709\u6548\u7684\u57ce\u5e02\u4e00\u9031\u9810\u5831\u8cc7\u6599");
                        break;
                    } else {
                        // Both the filtered list and the raw list are handed on.
                        cachedFetcher.publishValue(filterForecastByEffectiveTime, list);
                        break;
                    }
                } else {
                    cachedFetcher.notifyError("\u6c92\u6709\u57ce\u5e02\u4e00\u9031\u9810\u5831\u8cc7\u6599");
                    break;
                }
            case 1:
                WeatherNowNearest weatherNowNearest = (WeatherNowNearest) obj;
                ((ResourceFetcher2) target).validateAndDeliver(null, weatherNowNearest);
                break;
            case 2:
                ((ResourceFetcher2) target).validateAndDeliver((Runnable) extra, obj);
                break;
            default:
                StoreCatalog storeCatalog = (StoreCatalog) obj;
                ((ResourceFetcher2) target).validateAndDeliver(null, storeCatalog);
                break;
        }
    }
}
