// Stand-in for the Mobile Ads SDK internal ad cache store (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

public final class SdkCacheStore {
    public final ExecutorRef executor;
    public final Context context;
    public final int kind;

    public SdkCacheStore(ExecutorRef executor, Context context, int kind) {
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }
}
