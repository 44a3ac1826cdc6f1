/*
 * Continues an ad request as a future step: mode 0 handles a successful response, any other mode a
 * failure. Both paths set the "ls" flag in the response extras, ask the SessionCache from the
 * handler's provider for a session or a retry session for the same requestId, and chain that into
 * an AdResponseHandler tagged 1 or 2 on the handler's config executor.
 */
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import android.os.BaseBundle;

import java.util.concurrent.Executor;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

/**
 * 廣告請求成功／失敗之後的進一步處理。
 */
public final class ResponseTransformer implements AsyncFunction
{
    /// 0：成功路徑（target 為 [ResponseErrorHandler]）；其他：失敗路徑（target 為 [ResponseErrorHandler]）。
    public final int mode;

    /**
     * 依模式不同，型別亦不同。
     */
    public final Object target;

    /// 廣告回應資料。
    public final zzcbv adResponse;

    /// 請求編號。
    public final int requestId;

    /**
     * 建構式。
     * @param target [ResponseErrorHandler]；依 {@code mode} 而定。
     * @param adResponse 廣告回應資料。
     * @param requestId 請求編號。
     * @param mode 0：成功路徑；其他：失敗路徑。
     */
    public ResponseTransformer(final Object target,final zzcbv adResponse, int requestId, int mode)
    {
        this.mode =mode;
        this.target = target;
        this.adResponse = adResponse;
        this.requestId = requestId;
    }

    /**
     * 首要動作。
     * @param result 成功時為回應，失敗時為例外。
     * @return 後續要做的事。
     */
    @Override
    public final ListenableFuture apply(final Object result)
    {
        switch(this.mode)
        {
            case 0:
            {
                final ResponseErrorHandler config = (ResponseErrorHandler)this.target;
                final zzehp response = (zzehp)result;
                // The success path tolerates a null adResponse or null extras and then skips the
                // flag.
                if(this.adResponse!=null)
                {
                    BaseBundle bundle = this.adResponse.extras;
                    if(bundle!=null)
                    {
                        bundle.putBoolean("ls",true);
                    }
                }
                // config.provider must yield a SessionCache, or a ClassCastException is thrown.
                return FeatureFlags.chainFuture(((SessionCache) ((InstanceProvider) config.provider).get()).buildSession(adResponse,requestId),new AdResponseHandler(adResponse,1), (Executor) config.config);
            }

            default:
            {
                final ResponseErrorHandler handler = (ResponseErrorHandler)this.target;
                final Throwable throwable = (Throwable) result;
                BaseBundle bundle = this.adResponse.extras;
                if (bundle != null) {
                    bundle.putBoolean("ls", true);
                }
                // Builds a retry session from the stored response and requestId rather than from
                // the thrown value, chained into AdResponseHandler tag 2.
                return FeatureFlags.chainFuture(((SessionCache) handler.provider.get()).buildRetrySession(this.adResponse, this.requestId),new AdResponseHandler(this.adResponse,2),handler.config);
            }
        }
    }
}
