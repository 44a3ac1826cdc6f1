// Stand-in for the Mobile Ads SDK internal future of a bound ad service (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class ServiceFuture extends AbstractResolvableFuture<Object> {
    /** Completes with the connected service. */
    public void setService(ServiceInterface service) {
        set(service);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }
}
