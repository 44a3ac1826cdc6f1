package BriveVo;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Hands work off the caller's thread: the primary dispatcher is a background thread (disk and
 * network work), the secondary one is the main thread (views and dialogs).
 */
public final class Dispatcher2 {
    public static final ExecutorService primary = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Safe-primary");
        thread.setDaemon(true);
        return thread;
    });
    public static volatile Handler mainHandler;

    private Dispatcher2() {
    }

    public static void dispatchPrimary(Runnable runnable) {
        primary.execute(runnable);
    }

    // Posted even when already on the main thread, so the work runs after the current message.
    public static void dispatchSecondary(Runnable runnable) {
        main().post(runnable);
    }

    public static Handler main() {
        Handler handler = mainHandler;
        if (handler == null) {
            handler = mainHandler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    //------------------------------Main thread------------------------------//

    public static void post(Runnable runnable) {
        main().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        main().postDelayed(runnable, delayMs);
    }

    public static void schedule(Runnable runnable) {
        main().post(runnable);
    }

    public static void schedule(Runnable runnable, long delayMs) {
        main().postDelayed(runnable, delayMs);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMs) {
        main().postDelayed(runnable, delayMs);
    }

    /** Drops the runnable's pending main-thread posts (a no-op when none is pending). */
    public static void cancel(Runnable runnable) {
        main().removeCallbacks(runnable);
    }

    /** Runs at once on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main().post(runnable);
        }
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    //------------------------------Background------------------------------//

    /** The shared background pool (tasks may run side by side). */
    public static void runInBackground(Runnable runnable) {
        AppExecutors.background.execute(runnable);
    }

    public static void dispatch(Runnable runnable) {
        AppExecutors.background.execute(runnable);
    }

    public static void execute(Runnable runnable) {
        AppExecutors.background.execute(runnable);
    }

    /** Runs on the background pool after delayMs (the wait is a main-thread post). */
    public static void executeDelayed(Runnable runnable, long delayMs) {
        main().postDelayed(() -> execute(runnable), delayMs);
    }

    /** The primary lane: one task after the other, in order (disk writes, cache clearing). */
    public static void enqueue(Runnable runnable) {
        primary.execute(runnable);
    }

    public static void queueOnDisk(Runnable runnable) {
        primary.execute(runnable);
    }

    /** Daemon threads named name, for the app's own pools. */
    public static ThreadFactory namedThreadFactory(String name) {
        return new DaemonThreadFactory(name, true);
    }

    /**
     * Nutation in longitude in arcseconds at t Julian centuries from J2000 (the short series of
     * Meeus, Astronomical Algorithms ch. 22, good to 0.5"); the lunar calendar adds it to the
     * Moon's longitude.
     */
    public static double correctionSeconds(double t) {
        double node = Math.toRadians(125.04452 - 1934.136261 * t);
        double sunLongitude = Math.toRadians(280.4665 + 36000.7698 * t);
        double moonLongitude = Math.toRadians(218.3165 + 481267.8813 * t);
        return -17.20 * Math.sin(node) - 1.32 * Math.sin(2.0 * sunLongitude)
                - 0.23 * Math.sin(2.0 * moonLongitude) + 0.21 * Math.sin(2.0 * node);
    }

    /**
     * Starts the first of the screens that opens (a settings screen missing on a device throws);
     * false when none of them could be started.
     */
    public static boolean startFirstAvailable(android.content.Context context, android.content.Intent[] intents) {
        for (android.content.Intent intent : intents) {
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // try the next screen
            }
        }
        return false;
    }

    /** Opens the app's page in the system settings, else the settings home; false if neither opened. */
    public static boolean openSystemSettings(android.content.Context context) {
        android.content.Intent details = new android.content.Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(android.net.Uri.parse("package:" + context.getPackageName()));
        return startFirstAvailable(context, new android.content.Intent[]{details, new android.content.Intent("android.settings.SETTINGS")});
    }
}
