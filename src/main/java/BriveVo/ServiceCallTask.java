package BriveVo;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * 以指定的 [Context] 呼叫 [WebViewDescriptor] 的 provider，並回傳結果。
 */
public final class ServiceCallTask implements Callable
{

    /// 0：呼叫 zzl；其他：呼叫 zzk。
    public final int mode;

    /// serviceProvider 資訊。
    public final WebViewDescriptor service;

    /// 此時此刻的 [Context]。
    public final Context context;

    /**
     * 建構式。
     * @param service serviceProvider 資訊。
     * @param context 此時此刻的 [Context]。
     * @param mode 0：呼叫 zzl；其他：呼叫 zzk。
     */
    public ServiceCallTask(final WebViewDescriptor service,final Context context, int mode)
    {
        this.mode = mode;
        this.service = service;
        this.context = context;
    }

    /**
     * 進入點。
     * @return provider 回傳的結果。
     */
    @Override
    public final Object call()
    {
        // Runs on whichever thread executes this Callable, using the context captured at
        // construction.
        return this.mode!=0?this.service.provider.zzk(this.context):this.service.provider.zzl(this.context);
    }
}
