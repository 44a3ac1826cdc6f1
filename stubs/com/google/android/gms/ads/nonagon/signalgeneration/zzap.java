/*
 * Stand-in for nonagon.signalgeneration.zzap of the Google Mobile Ads SDK (play-services-ads),
 * which the registry does not serve (not rebuilt: the SDK is not served; no ad ever fills).
 * zzap is one signal-generation session: handled marks it handled; addCounter/counterKey/counter
 * add a request counter under a key; addVersion/versionKey/versionString add the SDK version
 * string under a key (computed once from context and the SDK version versionInfo). reportContext
 * gives the report context of a signal request, which exists only while signal reporting is on.
 */
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzcfi;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import BriveVo.AdContext;

public final class zzap {
    public final AtomicBoolean handled = new AtomicBoolean(false);
    public final boolean addCounter;
    public final String versionKey;
    public final String counterKey;
    public final AtomicInteger counter = new AtomicInteger(0);
    public final boolean addVersion;
    public String versionString;
    public final Context context;
    public final VersionInfoParcel versionInfo;

    public zzap(Context context, VersionInfoParcel versionInfo, boolean addCounter, String counterKey,
            boolean addVersion, String versionKey) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.addCounter = addCounter;
        this.counterKey = counterKey;
        this.addVersion = addVersion;
        this.versionKey = versionKey;
    }

    /** No report context: signal reporting is off in this build (its flag keeps its default). */
    public static AdContext reportContext(ListenableFuture request, zzcfi signalRequest) {
        return null;
    }
}
