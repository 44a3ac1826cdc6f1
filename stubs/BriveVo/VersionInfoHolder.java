// Stand-in for the Mobile Ads SDK internal that pairs the SDK's version info with its background executor (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

/** The SDK version info and the executor the ad components run on (made by VersionInfoProvider2). */
public final class VersionInfoHolder {
    public final VersionInfoParcel versionInfo;
    public final Executor executor;

    public VersionInfoHolder(VersionInfoParcel versionInfo, Executor executor) {
        this.versionInfo = versionInfo;
        this.executor = executor;
    }
}
