// Stand-in for the Mobile Ads SDK internal that builds a load error parcel from an error code (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

/** Builds the error parcel a failed load is reported with, from one of the SDK's error codes. */
public final class AdErrorFactory {
    private AdErrorFactory() {
    }

    /**
     * The error parcel for code, with message (or the code's standard message when null) and an
     * optional cause.
     */
    public static zze build(int code, String message, zze cause) {
        return new zze(code, message != null ? message : messageFor(code), AdErrorUtil.DOMAIN, cause, null);
    }

    // The SDK's standard messages for its public error codes.
    private static String messageFor(int code) {
        switch (code) {
            case 1:
                return "Invalid request.";
            case 2:
                return "Network error.";
            case 3:
                return "No fill.";
            case 4:
                return "App ID missing.";
            case 8:
                return "Invalid ad string.";
            case 9:
                return "Mediation no fill.";
            default:
                return "Internal error.";
        }
    }
}
