// Stand-in for the Mobile Ads SDK internal open-measurement tree walker that measures ad views while the app is in the foreground (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.Handler;
import android.os.Looper;

/**
 * Started when the app enters the foreground, stopped (handler cleared) when it leaves. Each tick
 * would measure the registered ad sessions' views; no session is ever registered here, so a tick
 * has nothing to measure and does not schedule another.
 */
public final class PeriodicTaskScheduler {
    public static final PeriodicTaskScheduler INSTANCE = new PeriodicTaskScheduler();
    public static Handler handler;
    public static final Runnable tickRunnable = () -> {
        if (handler != null && !SessionRegistry.INSTANCE.sessions.isEmpty()) {
            handler.postDelayed(PeriodicTaskScheduler.tickRunnable, 200L);
        }
    };

    private PeriodicTaskScheduler() {
    }

    public static void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(tickRunnable);
        }
    }
}
