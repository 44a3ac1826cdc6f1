// Stand-in for the Mobile Ads SDK internal loader of its SDK constants (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Holds what the SDK-constants call needs: context, engine function, SDK version, executor. */
public final class SdkConstantsTask {
    public final Context context;
    public final SdkFunction function;
    public final VersionInfoParcel versionInfo;
    public final ExecutorRef executor;

    public SdkConstantsTask(Context context, SdkFunction function, VersionInfoParcel versionInfo, ExecutorRef executor) {
        this.context = context;
        this.function = function;
        this.versionInfo = versionInfo;
        this.executor = executor;
    }
}
