/*
 * Immutable holder for one ad unit's settings: its id, label, JSON config, enabled flag and the
 * SDK version taken from the version parcel.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.json.JSONObject;

public final class AdConfig4 {
    public final String adUnitId;
    public final String label;
    public final JSONObject config;
    public final boolean enabled;
    public final String sdkVersion;

    public AdConfig4(String adUnitId, VersionInfoParcel versionParcel,
                     String label, JSONObject config, boolean enabled) {
        // versionParcel is read at once, so it must not be null; only its afmaVersion is kept.
        this.sdkVersion = versionParcel.afmaVersion;
        this.config = config;
        this.adUnitId = adUnitId;
        this.label = label;
        this.enabled = enabled;
    }
}
