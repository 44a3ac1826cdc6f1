package BriveVo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads it makes. Kind 0 (the ad pools) numbers daemon threads "prefix-1",
 * "prefix-2" ...; kind 1 gives every thread the one name, for a single-thread executor.
 */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;
    public final int kind;
    public final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory2(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    public NamedThreadFactory2(int kind, String name) {
        this(name, kind);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.kind == 1) {
            return new Thread(runnable, this.name);
        }
        Thread thread = new Thread(runnable, this.name + "-" + this.count.incrementAndGet());
        // Pool threads must not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
