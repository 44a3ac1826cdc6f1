package BriveVo;

import android.app.Application;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Loads the latest earthquake reports (up to 50) for the report map through the list sync of the
 * "quake" source; the reports stay in the list database, so nothing else is cached here. A sync
 * that fails with no reports to show is reported as an error.
 */
public final class QuakeReportLoader extends DataFetcher {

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
                .syncBlocking(QuakeSourceConfig.QUAKE_SOURCE, 50, error);
        SyncResult failure = error.get();
        if ((reports == null || reports.isEmpty()) && failure != null && !failure.success) {
            throw new Exception(failure.message);
        }
        return reports;
    }
}
