/*
 * Creates named threads through the platform default factory in one of two modes, fixed by the
 * constructor used. Mode 0 gives every thread the same name and wraps the runnable so it first
 * resets the thread priority. Mode 1 names threads in sequence as gads-1, gads-2 and so on.
 */
package BriveVo;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GadsThreadFactory implements ThreadFactory {
    public final int mode;
    public final ThreadFactory delegateFactory;
    /**
     * Holds the fixed name in mode 0 or the shared counter in mode 1; newThread casts it according
     * to mode.
     */
    public final Serializable data;

    public GadsThreadFactory(String str) {
        mode = 0;
        delegateFactory = Executors.defaultThreadFactory();
        data = str;
    }

    public GadsThreadFactory() {
        mode = 1;
        delegateFactory = Executors.defaultThreadFactory();
        data = new AtomicInteger(1);
    }

    public final Thread newThread(Runnable runnable) {
        ThreadFactory threadFactory = delegateFactory;
        Serializable serializable = data;
        switch (mode) {
            case 0:
                // As gms NamedThreadFactory: the wrapper sets the default priority (0) on the new thread.
                Runnable runnableWrapper = () -> {
                    android.os.Process.setThreadPriority(0);
                    runnable.run();
                };
                Thread newThread = threadFactory.newThread(runnableWrapper);
                newThread.setName((String) serializable);
                return newThread;
            default:
                Thread thread = threadFactory.newThread(runnable);
                AtomicInteger atomicInteger = (AtomicInteger) serializable;
                // getAndIncrement is atomic, so threads created at the same time still get
                // distinct numbers; the first is gads-1.
                thread.setName("gads-" + atomicInteger.getAndIncrement());
                return thread;
        }
    }
}
