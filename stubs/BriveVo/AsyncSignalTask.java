// Stand-in for the Mobile Ads SDK internal async task of its signal collection (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts work whose result arrives as a future. */
public interface AsyncSignalTask {
    ListenableFuture zza();
}
