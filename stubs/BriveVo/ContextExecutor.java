// Stand-in for the Mobile Ads SDK internal pairing of a background executor with the app context, built by its providers with a kind (1, 7) that tells which service it serves (not rebuilt: the SDK is not served; only the constructor called; no ad ever fills).
package BriveVo;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutor {
    public final Executor executor;
    public final Context context;
    public final int kind;

    public ContextExecutor(Executor executor, Context context, int kind) {
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }
}
