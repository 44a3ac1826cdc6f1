/*
 * Turns one V1 API response into the completion of a CompletableFuture, choosing the check by the
 * index given at construction: 0 is air quality, 1 environmental radiation, 2 rainfall, 3 UV
 * index, and any other value a plain list. onSuccess casts the result to the type that index
 * expects and completes the future with it only when its site and data collections are present and
 * non-empty. Otherwise, and on every onError, the future completes exceptionally with a
 * descriptive message. The caller waits on the future, not on the callback.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIAllData;

import java.util.concurrent.CompletableFuture;

/**
 * V1 API 回呼：依 index 驗證空品、環境輻射、降雨、紫外線或綜合氣象資料，再完成 future。
 */
public final class ApiResultCallback implements ApiCallback {
    public final CompletableFuture future;
    public final int index;

    public ApiResultCallback(CompletableFuture completableFuture, int i) {
        this.index = i;
        this.future = completableFuture;
    }

    /**
     * The DataFetcher argument is accepted but not stored, so this overload builds the same state
     * as the two-argument one.
     */
    public ApiResultCallback(DataFetcher dataFetcher, CompletableFuture completableFuture, int i) {
        this.index = i;
        this.future = completableFuture;
    }

    /**
     * Every index reaches the same message, so the error text is prefixed and wrapped in an
     * Exception whatever the data kind.
     */
    @Override
    public final void onError(String str) {
        int i = this.index;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
                completableFuture.completeExceptionally(new Exception("V1 API 呼叫失敗: ".concat(str)));
                return;
            case 1:
                completableFuture.completeExceptionally(new Exception("V1 API 呼叫失敗: ".concat(str)));
                return;
            case 2:
                completableFuture.completeExceptionally(new Exception("V1 API 呼叫失敗: ".concat(str)));
                return;
            case 3:
                completableFuture.completeExceptionally(new Exception("V1 API 呼叫失敗: ".concat(str)));
                return;
            default:
                completableFuture.completeExceptionally(new Exception("V1 API 呼叫失敗: ".concat(str)));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.index;
        CompletableFuture completableFuture = this.future;
        switch (i) {
            case 0:
                // A result whose runtime type does not match the index throws ClassCastException
                // out of onSuccess instead of completing the future.
                AirQualityAllData airQualityAllData = (AirQualityAllData) obj;
                if (airQualityAllData != null && airQualityAllData.site != null && !airQualityAllData.site.isEmpty() && airQualityAllData.data != null && !airQualityAllData.data.isEmpty()) {
                    String.format("Data validation - Sites: %d, Time points: %d", airQualityAllData.site.size(), airQualityAllData.data.size());
                    boolean z = airQualityAllData.site.size() != 0;
                    boolean z2 = airQualityAllData.data.size() != 0;
                    // z3 fails only when the first time point exists and holds a non-null but
                    // empty inner list. A null first entry or a null inner list still passes.
                    // Example: data = [entry with data = []] is rejected, while data = [null] is
                    // accepted.
                    boolean z3 = airQualityAllData.data.get(0) == null || airQualityAllData.data.get(0).data == null || airQualityAllData.data.get(0).data.size() != 0;
                    if (z && z2 && z3) {
                        completableFuture.complete(airQualityAllData);
                        return;
                    }
                }
                // Reached both when the outer null or empty check fails and when the first-entry
                // check fails.
                completableFuture.completeExceptionally(new Exception("V1 空品資料驗證失敗：資料不完整或格式錯誤"));
                return;
            case 1:
                ERMIAllData eRMIAllData = (ERMIAllData) obj;
                // Radiation data only needs non-null, non-empty site and data lists; the entries
                // themselves are not examined.
                if (eRMIAllData != null && eRMIAllData.site != null && eRMIAllData.data != null && !eRMIAllData.site.isEmpty() && !eRMIAllData.data.isEmpty()) {
                    completableFuture.complete(eRMIAllData);
                    return;
                } else {
                    completableFuture.completeExceptionally(new Exception("V1 環境輻射資料驗證失敗：資料不完整或格式錯誤"));
                    return;
                }
            case 2:
                RainfallAllData rainfallAllData = (RainfallAllData) obj;
                // Rainfall checks are delegated to RainfallColors.hasSiteAndData, with the null
                // case handled here first.
                if (rainfallAllData == null || !RainfallColors.hasSiteAndData(rainfallAllData)) {
                    completableFuture.completeExceptionally(new Exception("V1 Rainfall 資料驗證失敗：資料不完整或格式錯誤"));
                    return;
                } else {
                    completableFuture.complete(rainfallAllData);
                    return;
                }
            case 3:
                UVIAllData uVIAllData = (UVIAllData) obj;
                // Same rules as the air-quality case, including the empty-first-entry check.
                if (uVIAllData != null && uVIAllData.site != null && !uVIAllData.site.isEmpty() && uVIAllData.data != null && !uVIAllData.data.isEmpty()) {
                    String.format("Data validation - Sites: %d, Time points: %d", uVIAllData.site.size(), uVIAllData.data.size());
                    boolean z4 = uVIAllData.site.size() != 0;
                    boolean z5 = uVIAllData.data.size() != 0;
                    boolean z6 = uVIAllData.data.get(0) == null || uVIAllData.data.get(0).data == null || uVIAllData.data.get(0).data.size() != 0;
                    if (z4 && z5 && z6) {
                        completableFuture.complete(uVIAllData);
                        return;
                    }
                }
                completableFuture.completeExceptionally(new Exception("V1 UVI 資料驗證失敗：資料不完整或格式錯誤"));
                return;
            default:
                // Any index outside 0 to 3 treats the result as a list and accepts it if it has at
                // least one element; the elements are not checked.
                java.util.List<?> list = (java.util.List) obj;
                if (list != null && !list.isEmpty()) {
                    list.size();
                    completableFuture.complete(list);
                    return;
                }
                completableFuture.completeExceptionally(new Exception("V1 綜合氣象資料為空"));
                return;
        }
    }
}
