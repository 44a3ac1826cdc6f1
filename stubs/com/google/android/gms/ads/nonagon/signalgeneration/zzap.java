/*
 * Stand-in for nonagon.signalgeneration.zzap of the Google Mobile Ads SDK (play-services-ads),
 * which the registry does not serve (not rebuilt: the SDK is not served; no ad ever fills).
 * zzap is one signal-generation session: lIIlI marks it handled; IIllI/IlIII/IlIIl add a request
 * counter under a key; IIlIl/IIlll/IlIll add the SDK version string under a key (computed once
 * from the context lIII and the SDK version IlIlI). IIlIIlI gives the report context of a signal
 * request, which exists only while signal reporting is on.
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
    public final AtomicBoolean lIIlI = new AtomicBoolean(false);
    public final boolean IIllI;
    public final String IIlll;
    public final String IlIII;
    public final AtomicInteger IlIIl = new AtomicInteger(0);
    public final boolean IIlIl;
    public String IlIll;
    public final Context lIII;
    public final VersionInfoParcel IlIlI;

    public zzap(Context context, VersionInfoParcel versionInfo, boolean addCounter, String counterKey,
            boolean addVersion, String versionKey) {
        this.lIII = context;
        this.IlIlI = versionInfo;
        this.IIllI = addCounter;
        this.IlIII = counterKey;
        this.IIlIl = addVersion;
        this.IIlll = versionKey;
    }

    /** No report context: signal reporting is off in this build (its flag keeps its default). */
    public static AdContext IIlIIlI(ListenableFuture request, zzcfi signalRequest) {
        return null;
    }
}
