// Stand-in for the Mobile Ads SDK internal pending ad load future (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Executor;

/** The result of one ad load, completed by the request runner. */
public class PendingAdFuture extends AbstractResolvableFuture<Object> {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    public void addCompletionListener(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }
}
