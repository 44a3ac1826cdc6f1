/*
 * Linked waiting node holding a thread. The no-argument constructor binds the calling thread.
 */
package BriveVo;

public final class Waiter {
    public static final Waiter NONE = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread thread;

    public Waiter() {
        AsyncState.atomicHelper.onThreadBound(this, Thread.currentThread());
    }

    public Waiter(int i) {
    }
}
