// Stand-in for the Mobile Ads SDK internal ad load tracker (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;

/** Tracks one ad load: its format, kind and request. */
public class AdLoadTracker {
    public final int format;
    public final int kind;
    public final zzm request;

    public AdLoadTracker(int format, int kind, zzm request) {
        this.format = format;
        this.kind = kind;
        this.request = request;
    }

    public static AdLoadTracker create(Context context, int format, int kind, zzm request) {
        return new AdLoadTracker(format, kind, request);
    }
}
