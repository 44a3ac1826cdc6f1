/*
 * Stand-in for internal.client.zzr of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. zzr is the SDK's ad size parcel: the size a load asks for. The app's
 * code makes one for a full-screen ad (zzc(), used by the rewarded loader), one for an app open
 * ad (zzd()) or a default one; no ad ever fills, so the parcel only carries which kind it is.
 */
package com.google.android.gms.ads.internal.client;

public final class zzr {
    /** "banner" for the default parcel, "full_screen" or "app_open" for the two presets. */
    public final String kind;

    public zzr() {
        this("banner");
    }

    private zzr(String kind) {
        this.kind = kind;
    }

    /** The size parcel of a full-screen ad. */
    public static zzr zzc() {
        return new zzr("full_screen");
    }

    /** The size parcel of an app open ad. */
    public static zzr zzd() {
        return new zzr("app_open");
    }
}
