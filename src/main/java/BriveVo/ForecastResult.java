package BriveVo;

/**
 * One delivery of loaded data: its status, the data, a message, and whether it came from the cache
 * (with the time it was saved).
 */
public class ForecastResult {
    public final ResultStatus status;
    public final Object data;
    public final String message;
    /** True when the data was read from the cache instead of a fresh fetch. */
    public final boolean cached;
    /** When the data was saved, in epoch milliseconds; 0 when unknown. */
    public final long lastUpdatedMillis;
    /** True when fresh data could not be fetched and older data is shown. */
    public boolean stale;
    /** Data shown in place of the result's own, when there is any. */
    public Object fallback;

    public ForecastResult(ResultStatus status, Object data, String message) {
        this(status, data, message, false, 0L);
    }

    public ForecastResult(ResultStatus status, Object data, String message, boolean cached, long lastUpdatedMillis) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.cached = cached;
        this.lastUpdatedMillis = lastUpdatedMillis;
    }

    public static ForecastResult success(Object data) {
        return new ForecastResult(ResultStatus.SUCCESS, data, null);
    }

    /** Data read from the cache, with the time it was saved. */
    public static ForecastResult cached(Object data, long lastUpdatedMillis, String message) {
        return new ForecastResult(ResultStatus.SUCCESS, data, message, true, lastUpdatedMillis);
    }

    public static ForecastResult loading(String message) {
        return new ForecastResult(ResultStatus.LOADING, null, message);
    }

    public static ForecastResult empty(String message) {
        return new ForecastResult(ResultStatus.EMPTY, null, message);
    }

    public static ForecastResult error(String message) {
        return new ForecastResult(ResultStatus.ERROR, null, message);
    }

    /**
     * Cached data delivered after a failed update: a cached SUCCESS marked stale.
     */
    public static ForecastResult stale(Object data, long lastUpdatedMillis, String message) {
        ForecastResult result = new ForecastResult(ResultStatus.SUCCESS, data, message, true, lastUpdatedMillis);
        result.stale = true;
        return result;
    }

    public boolean isSuccess() {
        return status == ResultStatus.SUCCESS;
    }

    /** True when there is data to show, whatever the status. */
    public boolean hasData() {
        return data != null;
    }

    public boolean isLoading() {
        return status == ResultStatus.LOADING;
    }
}
