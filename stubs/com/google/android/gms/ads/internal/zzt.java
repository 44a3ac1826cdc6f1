/*
 * Stand-in for internal.zzt of the Google Mobile Ads SDK (play-services-ads), which the registry
 * does not serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in
 * holds only the members it calls, written from those calls.
 * zzt is the SDK's service locator: zzb() its ad overlay launcher, zzc() its url utility, zzh() its exception reporter, zzk() its clock, zzs() its looper provider, zzf() its network info, zzD() its Analytics bridge.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.AdsErrorReporter;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzt {
    private static final zzs UTIL = new zzs();
    private static final AdsErrorReporter REPORTER = new AdsErrorReporter();
    private static final com.google.android.gms.ads.internal.util.AdsNetworkInfo NETWORK =
            new com.google.android.gms.ads.internal.util.AdsNetworkInfo();
    private static final com.google.android.gms.ads.internal.util.AdsLooperProvider LOOPERS =
            new com.google.android.gms.ads.internal.util.AdsLooperProvider();

    private static final com.google.android.gms.ads.internal.overlay.zzn OVERLAY_LAUNCHER =
            new com.google.android.gms.ads.internal.overlay.zzn();

    private zzt() {
    }

    public static com.google.android.gms.ads.internal.overlay.zzn zzb() {
        return OVERLAY_LAUNCHER;
    }

    /** The SDK's registry of listeners that follow the app's foreground state. */
    public static BriveVo.ForegroundListenerRegistry zzg() {
        return BriveVo.ForegroundListenerRegistry.INSTANCE;
    }

    /** The SDK's broadcast receiver registrar. */
    public static BriveVo.ReceiverRegistrar zzA() {
        return BriveVo.ReceiverRegistrar.INSTANCE;
    }

    public static zzs zzc() {
        return UTIL;
    }

    public static Clock zzk() {
        return DefaultClock.getInstance();
    }

    public static com.google.android.gms.ads.internal.util.AdsNetworkInfo zzf() {
        return NETWORK;
    }

    public static com.google.android.gms.ads.internal.util.AdsLooperProvider zzs() {
        return LOOPERS;
    }

    public static AdsErrorReporter zzh() {
        return REPORTER;
    }

    private static final BriveVo.AnalyticsBridge ANALYTICS = new BriveVo.AnalyticsBridge();

    /** The SDK's bridge to Google Analytics for Firebase. */
    public static BriveVo.AnalyticsBridge zzD() {
        return ANALYTICS;
    }

    /** The SDK's request registry (hands out its JavaScript engine). */
    public static BriveVo.RequestRegistry zzr() {
        return BriveVo.RequestRegistry.INSTANCE;
    }
}
