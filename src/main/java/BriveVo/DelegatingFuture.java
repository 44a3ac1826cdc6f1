/*
 * A resolvable future that, when run, adopts the outcome of the future held in delegate; the
 * reference is cleared once done and shown while pending.
 */
package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A future that delegates to another future. */
public final class DelegatingFuture extends AbstractResolvableFuture implements
    AdResult, Runnable {
  public ListenableFuture delegate;

  @Override
  public final void run() {
    ListenableFuture delegate = this.delegate;
    // If delegate was never set, run leaves this future unresolved.
    if (delegate != null) {
      setFuture(delegate);
    }
  }

  @Override
  public final void afterDone() { // AbstractResolvableFuture's completion hook
    // Dropping the reference after completion lets the delegate be garbage-collected.
    delegate = null;
  }

  @Override
  public final String pendingToString() {
    ListenableFuture delegate = this.delegate;
    if (delegate != null) {
      return "delegate=["
          + delegate
          + "]";
    }
    return null;
  }
}
