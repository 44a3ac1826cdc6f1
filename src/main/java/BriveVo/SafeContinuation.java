/*
 * Scope coroutine whose completion decides exactly once, by compare-and-swap on the decision field
 * through Unsafe, how the caller is resumed. Completion before suspension moves the field from 0
 * to 2 and dispatches nothing. If the field is already 1, the result is recovered and resumed
 * through the intercepted continuation.
 */
package BriveVo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import sun.misc.Unsafe;

public final class SafeContinuation extends ScopeCoroutine {
   public static final long stateOffset;
   // 0: undecided, 1: suspended, 2: resumed
   private volatile int _decision$volatile;

   static {
      try {
         stateOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void afterCompletion(Object state) {
      this.afterResume(state);
   }

   @Override
   public final void afterResume(Object state) {
      while(true) {
         Unsafe unsafe = UnsafeAccess.UNSAFE;
         long offset = stateOffset;
         int decision = unsafe.getIntVolatile(this, offset);
         // When the field is already 2, a second resume fails with "Already resumed". A failed
         // swap means the field changed concurrently, so the loop reads it again.
         if (decision != 0) {
            if (decision == 1) {
               DispatchHelper.resumeCancellableWith(IntrinsicsKt.intercepted(this.uCont), CompletionStateKt.recoverResult(state, this.uCont));
               return;
            }

            MultiTypeHandler.failIllegalState("Already resumed");
            return;
         }

         if (unsafe.compareAndSwapInt(this, offset, 0, 2)) {
            break;
         }
      }

   }

   public SafeContinuation(CoroutineContext context, Continuation continuation) {
      super(context, continuation);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
