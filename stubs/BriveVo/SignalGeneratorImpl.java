// Stand-in for the Mobile Ads SDK internal query-signal generator (not rebuilt: play-services-ads is not served; no ad ever fills, so no signal is ever generated).
package BriveVo;

import android.content.Context;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import java.util.concurrent.Executor;

/** The generator of query signals for one source: where it runs, for which app and SDK version. */
public final class SignalGeneratorImpl {
    public final Executor executor;
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final String sourceId;
    public final int kind;

    public SignalGeneratorImpl(Executor executor, Context context, VersionInfoParcel versionInfo, String sourceId, int kind) {
        this.executor = executor;
        this.context = context;
        this.versionInfo = versionInfo;
        this.sourceId = sourceId;
        this.kind = kind;
    }
}
