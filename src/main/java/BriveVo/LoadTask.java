package BriveVo;

/**
 * One load of an observation loader, run on its executor. Kind 0 hands the data still held in
 * memory, still fresh, to the loader's cache holder again as a success; kind 1 fetches fresh data,
 * keeps and stores it, and on failure falls back to the data in memory (marked stale) or reports
 * the error.
 */
public final class LoadTask implements Runnable {
    public final DataFetcher loader;
    public final int kind;

    public LoadTask(DataFetcher loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DataFetcher loader = this.loader;
        switch (kind) {
            case 0: {
                Object data = loader.result;
                if (data != null) {
                    loader.cache.deliver(ForecastResult.success(data));
                } else {
                    loader.cache.deliver(ForecastResult.empty("尚未載入資料"));
                }
                return;
            }
            default: {
                Object data;
                String failure;
                try {
                    data = loader.fetchData();
                    // Data that fails the checks counts as a failed fetch and is not kept.
                    failure = data == null ? "沒有資料" : loader.validate(data);
                } catch (Exception e) {
                    data = null;
                    failure = e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
                }
                if (failure == null) {
                    long now = System.currentTimeMillis();
                    loader.result = data;
                    loader.lastUpdated = now;
                    loader.lastFetchTime = now;
                    loader.saveToStore(data);
                    // Cleared before delivery, so an observer may start the next load at once.
                    loader.loading = false;
                    loader.cache.deliver(ForecastResult.success(data));
                    return;
                }
                loader.loading = false;
                Object previous = loader.result;
                if (previous != null) {
                    loader.cache.deliver(ForecastResult.stale(previous, loader.lastFetchTime, "無法更新，顯示上次資料"));
                } else {
                    loader.cache.deliver(ForecastResult.error("載入失敗: " + failure));
                }
                return;
            }
        }
    }
}
