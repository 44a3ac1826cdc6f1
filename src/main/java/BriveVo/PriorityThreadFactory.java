package BriveVo;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory for the app's single-thread background executors: one named, low-priority daemon
 * thread per executor. The kind picks the name (0 ad cache writes, 1 collection rounds, 2 EEW
 * payload history).
 */
public final class PriorityThreadFactory implements ThreadFactory {

    public final int kind;

    public PriorityThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String name;
        switch (this.kind) {
            case 0:
                name = "kny-ad-cache";
                break;
            case 1:
                name = "collection-rounds";
                break;
            default:
                name = "eew-payload";
                break;
        }
        Thread thread = new Thread(r, name);
        // Background work must never keep the process alive or compete with the UI thread.
        thread.setDaemon(true);
        thread.setPriority(Thread.MIN_PRIORITY);
        return thread;
    }
}
