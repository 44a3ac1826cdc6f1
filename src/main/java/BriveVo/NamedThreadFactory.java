package BriveVo;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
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

    public NamedThreadFactory(String prefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.prefix = prefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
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
