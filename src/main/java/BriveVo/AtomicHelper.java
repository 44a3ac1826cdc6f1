package BriveVo;

/**
 * The lock-based atomic helper of AsyncState: every compare-and-set and swap runs synchronized on the
 * future (the fallback when field updaters are unavailable).
 */
public final class AtomicHelper extends AppUtil {
   @Override
   public final boolean onPreCapture(AsyncState future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         }
         future.value = update;
      }

      return true;
   }

   @Override
   public final boolean compareWaiters(AsyncState future, Waiter expect, Waiter update) {
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         }
         future.waiters = update;
      }

      return true;
   }

   @Override
   public final void onPositionSwapped(Waiter waiter, Waiter next) {
      // Plain write with no locking.
      waiter.next = next;
   }

   @Override
   public final void onThreadBound(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   // Get-and-set of the listener stack (AsyncState itself swaps with compare loops).
   public final CompletionNode gasListeners(AsyncState future) {
      // Swaps in the tombstone and returns the previous list. If the tombstone is already there it
      // is returned unchanged, telling the caller the list was taken before.
      CompletionNode tombstone = CompletionNode.NONE;
      CompletionNode listeners;
      synchronized(future) {
         listeners = future.listeners;
         if (listeners != tombstone) {
            future.listeners = tombstone;
         }
      }

      return listeners;
   }

   @Override
   public final boolean onEdgeCompare(AsyncState future, CompletionNode expect, CompletionNode update) {
      synchronized(future) {
         if (future.listeners != expect) {
            return false;
         }
         future.listeners = update;
      }

      return true;
   }

   // Get-and-set of the waiter stack.
   public final Waiter gasWaiters(AsyncState future) {
      // Same get-and-set rule as gasListeners, for the waiter stack.
      Waiter tombstone = Waiter.NONE;
      Waiter waiters;
      synchronized(future) {
         waiters = future.waiters;
         if (waiters != tombstone) {
            future.waiters = tombstone;
         }
      }

      return waiters;
   }
}
