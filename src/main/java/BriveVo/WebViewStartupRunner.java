/*
 * This class starts WebView startup work when a remote flag allows it. If the flag is off, start
 * returns without doing anything. Otherwise it posts one WebTextRunnable carrying this runner, the
 * context and the version info. The task goes either to the shared background executor or, when a
 * second flag is set, to a newly built thread pool.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WebViewStartupRunner {
    public final RequestHolder config;
    public final LogEventFactory executorProvider;

    public WebViewStartupRunner(RequestHolder config, LogEventFactory executorProvider) {
        this.config = config;
        this.executorProvider = executorProvider;
    }

    public final void start(Context context, VersionInfoParcel versionInfoParcel) {
        // The enable flag is checked on every call, so disabling it remotely stops later starts.
        if (!(Boolean) zzba.zzc().get(ConfigKeys.webViewStartupEnabled)) {
            return;
        }
        Executor executor = ExecutorHolder2.background;
        if ((Boolean) zzba.zzc().get(ConfigKeys.webViewStartupOwnPool)) {
            WebViewThreadFactory threadFactory = new WebViewThreadFactory((Integer) zzba.zzc().get(ConfigKeys.webViewStartupThreadPriority));
            int corePoolSize = (Integer) zzba.zzc().get(ConfigKeys.webViewStartupPoolSize);
            // The core and maximum sizes are equal, so the pool never grows beyond corePoolSize,
            // and the unbounded queue holds any extra tasks. The 10-second keep-alive applies only
            // to threads above core size. Each call to start builds a new pool.
            executor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        }
        executor.execute(new WebTextRunnable(this, context, versionInfoParcel, 12, false));
    }
}
