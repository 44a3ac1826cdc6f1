package BriveVo;

public final class AtomicHelper extends CommonUtils {
   @Override
   public final boolean casValue(FutureCore future, Object expect, Object update) {
      synchronized(future) {
         if (future.value != expect) {
            return false;
         }
         future.value = update;
      }

      return true;
   }

   @Override
   public final boolean casWaiters(FutureCore future, Waiter expect, Waiter update) {
      synchronized(future) {
         if (future.waiters != expect) {
            return false;
         }
         future.waiters = update;
      }

      return true;
   }

   @Override
   public final void putNext(Waiter waiter, Waiter next) {
      // Plain write with no locking.
      waiter.next = next;
   }

   @Override
   public final void putThread(Waiter waiter, Thread thread) {
      waiter.thread = thread;
   }

   @Override
   public final Listener gasListeners(FutureCore future) {
      // Swaps in the tombstone and returns the previous list. If the tombstone is already there it
      // is returned unchanged, telling the caller the list was taken before.
      Listener tombstone = Listener.TOMBSTONE;
      Listener listeners;
      synchronized(future) {
         listeners = future.listeners;
         if (listeners != tombstone) {
            future.listeners = tombstone;
         }
      }

      return listeners;
   }

   @Override
   public final boolean casListeners(FutureCore future, Listener expect, Listener update) {
      synchronized(future) {
         if (future.listeners != expect) {
            return false;
         }
         future.listeners = update;
      }

      return true;
   }

   @Override
   public final Waiter gasWaiters(FutureCore future) {
      // Same get-and-set rule as gasListeners, for the waiter stack.
      Waiter tombstone = Waiter.TOMBSTONE;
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
