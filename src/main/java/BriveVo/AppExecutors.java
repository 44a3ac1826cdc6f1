package BriveVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background pool for short disk and network tasks (upload outbox, news
 * resolving, survey drafts, widget setup loading).
 */
public abstract class AppExecutors {

    /** Shared pool; its threads are daemons, so it never keeps the process alive. */
    public static final ExecutorService background = Executors.newCachedThreadPool(
            new DaemonThreadFactory("app-background", true));

    public static void execute(Runnable runnable) {
        background.execute(runnable);
    }
}
