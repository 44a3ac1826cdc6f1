// Stand-in for the Mobile Ads SDK internal registry behind zzt.zzr() (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Hands out the SDK's JavaScript engine; without the SDK that engine never becomes available. */
public final class RequestRegistry {
    public static final RequestRegistry INSTANCE = new RequestRegistry();

    /** The engine for this context, SDK version and config (config is the SDK's flag set). */
    public SdkJsEngine getEngine(Context context, VersionInfoParcel versionInfo, Object config) {
        return new SdkJsEngine(context, versionInfo);
    }
}
