/*
 * Holds what an install referrer lookup needs: the fetcher, a LogEventFactory host, a context and
 * a helper; the two LogSink2 callbacks are not set by the constructor.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;

public final class InstallReferrerTask {
    public LogSink2 callback;
    public LogSink2 pendingCallback;

    public final InstallReferrerFetcher fetcher;
    public final LogEventFactory host;
    public final Context context;
    public final zzg utilHelper;

    public InstallReferrerTask(InstallReferrerFetcher fetcher, LogEventFactory host, Context context, zzj utilHelper) {
        this.fetcher = fetcher;
        this.host = host;
        this.context = context;
        this.utilHelper = utilHelper;
    }
}
