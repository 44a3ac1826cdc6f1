package BriveVo;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String namePrefix;

    public final AtomicInteger threadCount;

    public NamedThreadFactory(String namePrefix, AtomicInteger threadCount) {
        this.namePrefix = namePrefix;
        this.threadCount = threadCount;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Thread names come out as prefix-0, prefix-1 and so on. The counter is passed in, so
        // factories that share it share one numbering.
        Thread thread = new Thread(runnable, namePrefix + "-" + threadCount.getAndIncrement());
        thread.setPriority(Thread.NORM_PRIORITY - 1);
        // Daemon threads one step below normal priority do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    }
}
