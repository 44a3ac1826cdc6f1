/*
 * Future that runs a wrapped task, records any throwable as its own exception, and then rethrows
 * it.
 */
package BriveVo;

public final class SafeRunnable extends CancellableFuture implements Runnable {
   public final Runnable task;

   public SafeRunnable(Runnable task) {
      // Null check: a null task throws NullPointerException here instead of later in run.
      task.getClass();
      this.task = task;
   }

   @Override
   public final String describe() {
      String description = String.valueOf(this.task);
      // The length hint is the description's length plus 7, the characters in "task=[" and "]".
      return StringConcat.concat(description.length() + 7, "task=[", description, "]");
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable e) {
         this.setException(e);
         if(!(e instanceof RuntimeException)) {
            if(e instanceof Error) {
               throw (Error)e;
            }

            // Checked throwables go to Assertions.wrapInRuntime instead of being rethrown
            // directly.
            Assertions.wrapInRuntime(e);
            return;
         }

         throw (RuntimeException)e;
      }

   }
}
