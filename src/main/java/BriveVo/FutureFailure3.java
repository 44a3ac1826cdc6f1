package BriveVo;

/**
 * Holds a Throwable recorded as the failed outcome of a future.
 */
public final class FutureFailure3 {
   public final Throwable failure;

   static {
      // The instance is created and discarded.
      new FutureFailure3(new ExceptionHolder2("Failure occurred while trying to finish a future.", 3));
   }

   public FutureFailure3(Throwable failure) {
      // Read only so that BaseFuture is initialised.
      boolean generateCauses = AbstractFuture2.generateCancellationCause;
      this.failure = failure;
   }
}
