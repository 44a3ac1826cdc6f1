package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/** A future that delegates to another future. */
public final class DelegatingFuture extends CancellableFuture implements
    Runnable {
  public ListenableFuture delegate;

  @Override
  public final void run() {
    ListenableFuture delegate = this.delegate;
    if (delegate != null) {
      setFuture(delegate);
    }
  }

  @Override
  public final void clear() {
    delegate = null;
  }

  @Override
  public final String toStringDelegate() {
    ListenableFuture delegate = this.delegate;
    if (delegate != null) {
      return "delegate=["
          + delegate
          + "]";
    }
    return null;
  }
}
