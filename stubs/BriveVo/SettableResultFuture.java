// Stand-in for the Mobile Ads SDK internal settable result future of a service request (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public class SettableResultFuture extends ResultFuture {
    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }
}
