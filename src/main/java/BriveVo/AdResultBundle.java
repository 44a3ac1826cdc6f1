/*
 * Groups a request's info, its response container and its ad signals into one value, each field
 * assigned once at construction.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

public final class AdResultBundle {
    public final AdRequestInfo request;
    public final zzcbv response;
    public final AdSignals adSignals;

    public AdResultBundle(AdRequestInfo request, zzcbv responseContainer,
            AdSignals adSignals) {
        this.request = request;
        this.response = responseContainer;
        this.adSignals = adSignals;
    }
}
