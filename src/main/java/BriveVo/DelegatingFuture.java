package BriveVo;

/** A future that delegates to another future. */
public final class DelegatingFuture extends CancellableFuture implements
    Runnable {
  public ActionResult delegate;

  @Override
  public final void run() {
    ActionResult delegate = this.delegate;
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
    ActionResult delegate = this.delegate;
    if (delegate != null) {
      return "delegate=["
          + delegate
          + "]";
    }
    return null;
  }
}
