package BriveVo;

import java.util.ArrayList;

/**
 * A work processor's lock and the execution listeners it tells when a work finishes (WorkManager's
 * Processor keeps both private). pending is read and changed only while holding monitor.
 */
public final class ProcessorLock {
    public final Object monitor = new Object();
    public final ArrayList pending = new ArrayList();
    /** The running work by work spec id (WorkerWrapper values); also guarded by monitor. */
    public final java.util.HashMap running = new java.util.HashMap();
}
