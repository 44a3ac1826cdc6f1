/*
 * Stand-in for ads.internal.zzg of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the callback an ad view reports a click on (zza), and its release
 * (zzb) and reset (zzc) to.
 */
package com.google.android.gms.ads.internal;

import android.view.View;

public interface zzg {
    void zza(View view);

    void zzb();

    void zzc();
}
