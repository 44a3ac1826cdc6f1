/*
 * Stand-in for internal.util.zzac of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzac.zza(context) lets the SDK's id-less request mode take effect; no ad is ever requested in
 * this build, so there is nothing to switch.
 */
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzac {
    private zzac() {
    }

    public static void zza(Context context) {
    }
}
