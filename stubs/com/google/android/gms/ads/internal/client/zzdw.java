/*
 * Stand-in for internal.client.zzdw of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served; only the members the app's code
 * calls). zzdw is the SDK's response info interface: mediation adapter class name (zze),
 * response id (zzf), adapter responses (zzg), loaded adapter response (zzh), extras (zzi) and
 * requested ad unit id (zzj).
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import java.util.List;

public abstract class zzdw implements zzdx {
    public abstract String zze();

    public abstract String zzf();

    public abstract List zzg();

    public abstract zzv zzh();

    public abstract Bundle zzi();

    public abstract String zzj();
}
