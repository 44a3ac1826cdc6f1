// Stand-in for the Mobile Ads SDK internal histogram (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;
import java.util.List;

/** Counts values into named buckets [min, max); zzb gives each bucket's count and share of all values. */
public final class zzbf {
    public final String[] names;
    public final double[] mins;
    public final double[] maxs;
    public final int[] counts;
    public int total;

    public zzbf(List<String> names, List<double[]> bounds) {
        int n = names.size();
        this.names = names.toArray(new String[n]);
        this.mins = new double[n];
        this.maxs = new double[n];
        this.counts = new int[n];
        for (int i = 0; i < n; i++) {
            mins[i] = bounds.get(i)[0];
            maxs[i] = bounds.get(i)[1];
        }
    }

    /** Counts one value in every bucket it falls in; it counts toward the total either way. */
    public void zza(double value) {
        total++;
        for (int i = 0; i < counts.length; i++) {
            if (mins[i] <= value && value < maxs[i]) {
                counts[i]++;
            }
        }
    }

    public List<zzbd> zzb() {
        List<zzbd> result = new ArrayList<>(counts.length);
        for (int i = 0; i < counts.length; i++) {
            double share = total == 0 ? 0.0d : (double) counts[i] / total;
            result.add(new zzbd(names[i], mins[i], maxs[i], share, counts[i]));
        }
        return result;
    }
}
