// Stand-in for the Mobile Ads SDK internal GASS signal fetch (not rebuilt: play-services-ads internals and the GASS service are not served; only the members used; no service answers, so the queue stays empty).
package BriveVo;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class SignalTask {
    /** Receives the fetched signals (a zzfzw); nothing is ever put since no service answers. */
    public final LinkedBlockingQueue resultQueue = new LinkedBlockingQueue();
    /** When the fetch started. */
    public final long startTimeMs = System.currentTimeMillis();
    public final Context context;
    public final SignalConfig config;
    public final String primaryId;
    public final String secondaryId;
    public final SignalLogger logger;

    public SignalTask(Context context, SignalConfig config, String primaryId, String secondaryId, SignalLogger logger) {
        this.context = context;
        this.config = config;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.logger = logger;
    }

    /** Logs event code with the time since startMs; the stand-in keeps no log. */
    public void logEvent(int code, long startMs, Exception error) {
        android.util.Log.d("SignalTask", "event " + code + " after " + (System.currentTimeMillis() - startMs) + " ms", error);
    }
}
