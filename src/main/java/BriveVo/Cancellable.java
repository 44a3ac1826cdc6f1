/*
 * Contract for work that can be stopped: cancel() requests it, isCancelled() reports it.
 */
package BriveVo;

public abstract interface Cancellable
{
  public abstract boolean isCancelled();

  public abstract void cancel();
}
