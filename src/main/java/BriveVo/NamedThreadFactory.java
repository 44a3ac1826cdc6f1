package BriveVo;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link java.util.concurrent.ThreadFactory} that sets custom thread names.
 */
public final class NamedThreadFactory implements ThreadFactory {

    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();

    public final StrictMode.ThreadPolicy threadPolicy;
    // the prefix will be used to compose the new thread name; the thread number is appended
    public final String prefix;
    public final int priority;
    // the count is used to generate a consecutive thread number
    public final AtomicLong count = new AtomicLong();
    // Set only by the (prefix, counter) form; null in the (prefix, priority, policy) form.
    public final String namePrefix;

    public final AtomicInteger threadCount;

    public NamedThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
        this.namePrefix = null;
        this.threadCount = null;
    }

    public NamedThreadFactory(String namePrefix, AtomicInteger threadCount) {
        this.namePrefix = namePrefix;
        this.threadCount = threadCount;
        // The process priority and policy below are used only by the wrapping form.
        this.prefix = namePrefix;
        this.priority = android.os.Process.THREAD_PRIORITY_DEFAULT;
        this.threadPolicy = null;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (threadCount != null) {
            // Thread names come out as prefix-0, prefix-1 and so on. The counter is passed in, so
            // factories that share it share one numbering.
            Thread thread = new Thread(runnable, namePrefix + "-" + threadCount.getAndIncrement());
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            // Daemon threads one step below normal priority do not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        }
        Runnable wrapper;
        // Each runnable is wrapped before the default factory creates the thread.
        wrapper = new ThreadTask(this, 23, runnable);

        Thread thread;
        // The factory will return a new thread to execute the wrapped runnable
        thread = DEFAULT_FACTORY.newThread(wrapper);
        // The thread receives a custom name to be easily identified if needed
        Locale locale = Locale.ROOT;

        // For example, prefix "io" yields "io Thread #0", then "io Thread #1". getAndIncrement
        // gives concurrent callers distinct numbers.
        thread.setName(new StringBuilder(prefix).append(" Thread #").append(count.getAndIncrement()).toString());
        return thread;
    }
}
