// Stand-in for the Mobile Ads SDK internal histogram builder (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;
import java.util.List;

/** Collects named buckets [min, max) with zza, then builds the histogram with zzb. */
public final class zzbe {
    public final List<String> names = new ArrayList<>();
    public final List<double[]> bounds = new ArrayList<>();

    public zzbe zza(String name, double min, double max) {
        names.add(name);
        bounds.add(new double[] {min, max});
        return this;
    }

    public zzbf zzb() {
        return new zzbf(names, bounds);
    }
}
