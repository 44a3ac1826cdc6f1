/*
 * Stand-in for internal.zzt of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in
 * holds only the members it calls, written from those calls.
 * zzt is the SDK's service locator: zzc() its url utility, zzh() its exception reporter, zzk() its clock.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.AdsErrorReporter;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzt {
    private static final zzs UTIL = new zzs();
    private static final AdsErrorReporter REPORTER = new AdsErrorReporter();

    private zzt() {
    }

    public static zzs zzc() {
        return UTIL;
    }

    public static Clock zzk() {
        return DefaultClock.getInstance();
    }

    public static AdsErrorReporter zzh() {
        return REPORTER;
    }
}
