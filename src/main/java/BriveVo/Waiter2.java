package BriveVo;

public final class Waiter2 {
    public static final Waiter2 TOMBSTONE;
    // The names of these fields are looked up reflectively by UnsafeAtomicHelper.
    public volatile Waiter2 II;
    public volatile Thread l;

    static {
        // Built with the no-thread constructor, so the tombstone never holds a thread.
        TOMBSTONE = new Waiter2(0);
    }

    public Waiter2(int unused) {
    }

    /**
     * Records the creating thread, which is the one to unpark.
     */
    public Waiter2() {
        super();
        this.l = Thread.currentThread();
    }
}
