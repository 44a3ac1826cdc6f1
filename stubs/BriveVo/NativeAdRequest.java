// Stand-in for the Mobile Ads SDK internal native ad request record (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class NativeAdRequest {
    public final String requestId;
    public final VersionInfoParcel versionInfo;
    public final String format;
    public final JSONObject payload;
    public final boolean enabled;

    public NativeAdRequest(String requestId, VersionInfoParcel versionInfo, String format, JSONObject payload, boolean enabled) {
        this.requestId = requestId;
        this.versionInfo = versionInfo;
        this.format = format;
        this.payload = payload;
        this.enabled = enabled;
    }
}
