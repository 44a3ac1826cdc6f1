package BriveVo;

import android.app.Application;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads the latest earthquake reports (up to limit, 50 at first) for the report map and the report
 * list through the list sync of the "quake" source; the reports stay in the list database, so nothing else is cached here. A sync
 * that fails with no reports to show is reported as an error.
 */
public final class QuakeReportLoader extends DataFetcher {

    /** How many reports the list asks for; the report list raises it by 50 per page. */
    public int limit = 50;
    /** Set when the last sync returned fewer reports than asked for: there is no next page. */
    public volatile boolean reachedEnd;
    public volatile String lastError;
    public volatile long lastLoadTime;
    /** Each failed sync's message, for the report list's status line. */
    public final BooleanHolder failures = new BooleanHolder();

    public QuakeReportLoader(Application application) {
        super(application);
    }

    @Override
    public final String getKeyName() {
        return "quake_reports";
    }

    @Override
    public final Object fetchData() throws Exception {
        AtomicReference<SyncResult> error = new AtomicReference<>();
        List reports = SyncManager.getInstance(context, ApiClient.getInstance(context))
                .syncBlocking(QuakeSourceConfig.QUAKE_SOURCE, limit, error);
        SyncResult failure = error.get();
        if ((reports == null || reports.isEmpty()) && failure != null && !failure.success) {
            lastError = failure.message;
            failures.postValue(failure.message);
            throw new Exception(failure.message);
        }
        reachedEnd = reports == null || reports.size() < limit;
        lastLoadTime = System.currentTimeMillis();
        return reports;
    }
}
