// Stand-in for the Mobile Ads SDK internal builder shared by its engine requests (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Holds what every engine request shares: the context, the SDK version, the default url and the experiment flags. */
public final class AdRequestBuilder {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final String defaultUrl;
    public final ExperimentFlags experiments;

    public AdRequestBuilder() {
        this(null, null, null, null);
    }

    public AdRequestBuilder(Context context, VersionInfoParcel versionInfo, String defaultUrl, ExperimentFlags experiments) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.defaultUrl = defaultUrl;
        this.experiments = experiments;
    }
}
