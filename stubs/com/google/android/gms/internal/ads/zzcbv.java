/*
 * Stand-in for internal.ads.zzcbv of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the parcel one ad request travels in between the app and the ad
 * service. Only what the app's code reads is here: extras, the request's extras bundle. No ad
 * ever fills, so nothing beyond carrying it is needed.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class zzcbv {
    public Bundle extras = new Bundle();
    /** A string of the request the SDK checks before sending it (see zzs.zzF). */
    public String lIlI;

    public zzcbv() {
    }
}
