// Stand-in for the Mobile Ads SDK internal request of a preloaded ad made without a provider (not rebuilt: play-services-ads internals are not served; only the constructor called; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzefb;

import java.util.concurrent.Callable;

public final class PreloadRequestCallable implements Callable {
    public final AdRequestLoader loader;
    public final int kind;
    public final String requestId;

    public PreloadRequestCallable(AdRequestLoader loader, int kind, String requestId) {
        this.loader = loader;
        this.kind = kind;
        this.requestId = requestId;
    }

    /** Fails with internal code 3 (no fill). */
    @Override
    public Object call() throws Exception {
        throw new zzefb(3);
    }
}
