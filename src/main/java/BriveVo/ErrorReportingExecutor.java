package BriveVo;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks on executor and hands a rejection to handler instead of throwing. Mode 0 treats
 * handler as an ErrorCallback, and so does every other mode.
 */
public final class ErrorReportingExecutor implements Executor {
   public final Executor executor;
   public final AdResult handler;
   public final int mode;

   public ErrorReportingExecutor(Executor executor, AdResult handler, int mode) {
      this.mode = mode;
      this.executor = executor;
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      AdResult handler = this.handler;
      Executor executor = this.executor;
      switch(this.mode) {
      case 0:
         try {
            executor.execute(runnable);
         } catch (RejectedExecutionException e) {
            ((ErrorCallback)handler).setException(e);
         }
         break;
      default:
         ErrorCallback listener = (ErrorCallback) handler;

         try {
            executor.execute(runnable);
         } catch (RejectedExecutionException e) {
            listener.setException(e);
         }
      }

   }
}
