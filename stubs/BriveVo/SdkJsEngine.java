// Stand-in for the Mobile Ads SDK internal JavaScript engine (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Names functions of the SDK's JavaScript engine; none of them can run without the SDK. */
public final class SdkJsEngine {
    public final Context context;
    public final VersionInfoParcel versionInfo;

    public SdkJsEngine(Context context, VersionInfoParcel versionInfo) {
        this.context = context;
        this.versionInfo = versionInfo;
    }

    /** The named engine function; its argument and result pools are kept with it. */
    public SdkFunction createFunction(String name, PooledArrayCache argPool, PooledArrayCache resultPool) {
        return new SdkFunction(name, argPool, resultPool);
    }
}
