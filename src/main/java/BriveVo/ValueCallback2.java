/*
 * Completes a TaskCompletionSource from a zzk result by passing its Illl field and Boolean.TRUE to
 * IIIIIllIll.setResultOrApiException; onComplete does nothing.
 */
package BriveVo;

import com.google.android.gms.internal.location.zzk;

public final class ValueCallback2 extends StatusCallback {
    public final TaskCompletionSource callback;

    public ValueCallback2(TaskCompletionSource taskCompletionSource) {
        this.callback = taskCompletionSource;
    }

    @Override
    public final void onResult(zzk result) {
        IIIIIllIll.setResultOrApiException(result.Illl, Boolean.TRUE, this.callback);
    }

    @Override
    public final void onComplete() {
    }
}
