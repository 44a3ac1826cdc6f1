/*
 * Joins a ListenableFuture that carries the result with a ScheduledFuture that carries the timing.
 * get, listeners, done and cancelled state all come from the delegate, while getDelay and
 * compareTo come from the scheduled future. cancel tries the delegate first and cancels the
 * scheduled future only when that succeeds, so a delegate that has already completed leaves its
 * schedule untouched.
 */
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingScheduledFuture extends ForwardingFuture implements ScheduledFuture, AdResult, Future {
   public final ListenableFuture delegate;
   public final ScheduledFuture scheduled;

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.get(timeout, unit);
   }

   public DelegatingScheduledFuture(ListenableFuture delegate, ScheduledFuture scheduled) {
      this.delegate = delegate;
      this.scheduled = scheduled;
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      this.delegate.addListener(listener, executor);
   }

   public final boolean cancelDelegate(boolean mayInterrupt) {
      return this.delegate.cancel(mayInterrupt);
   }

   @Override
   public final boolean cancel(boolean mayInterrupt) {
      boolean cancelled = this.cancelDelegate(mayInterrupt);
      // If the delegate could not be cancelled, false is returned and the scheduled future keeps
      // running.
      if(cancelled) {
         this.scheduled.cancel(mayInterrupt);
      }

      return cancelled;
   }

   @Override
   public final int compareTo(Object other) {
      // other must be a Delayed or this cast throws; ordering follows the scheduled future's
      // remaining delay.
      Delayed delayed = (Delayed)other;
      return this.scheduled.compareTo(delayed);
   }

   @Override
   public final Object get() throws InterruptedException, ExecutionException {
      return this.delegate.get();
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.scheduled.getDelay(unit);
   }

   @Override
   public final boolean isCancelled() {
      // Only the delegate is consulted, so cancelling the scheduled future directly does not show
      // here.
      return this.delegate.isCancelled();
   }

   @Override
   public final boolean isDone() {
      return this.delegate.isDone();
   }

   @Override
   public final Object getDelegate() {
      return this.delegate;
   }
}
