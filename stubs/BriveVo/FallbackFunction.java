// Stand-in for the Mobile Ads SDK internal fallback of an ad request (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** After a failed request the same request goes to the fallback source, through the same transformer. */
public class FallbackFunction implements AsyncFunction {
    public final AdRequest2 owner;
    public final AdRequestSource fallbackSource;
    public final zzcbv request;
    public final ResponseTransformer transformer;
    public final int kind;

    public FallbackFunction(AdRequest2 owner, AdRequestSource fallbackSource, zzcbv request, ResponseTransformer transformer, int kind) {
        this.owner = owner;
        this.fallbackSource = fallbackSource;
        this.request = request;
        this.transformer = transformer;
        this.kind = kind;
    }

    @Override
    public ListenableFuture apply(Object failure) {
        Executor executor = (Executor) owner.payload;
        return Futures2.chainFuture(Futures2.chainFuture(fallbackSource.request(request), FutureFunctions.PARSE_RESPONSE, executor), transformer, executor);
    }
}
