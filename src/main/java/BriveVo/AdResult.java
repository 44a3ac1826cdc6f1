package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that also runs listeners on completion: the ad SDK's name for Guava's ListenableFuture.
 */
public interface AdResult extends ListenableFuture {
}
