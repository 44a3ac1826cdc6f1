package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Kind 5: the main screen's startup load. On the worker thread it reads the menu manifest (cache
 * or bundled) and the town table, so the main thread does not; it then hands over to the main
 * thread, which builds the tab pager (TaskRunner kind 0). A destroyed or interrupted start stops
 * before the hand-over.
 */
public final class StartupCallback implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public StartupCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            MenuManifestLoader.getInstance(activity);
            TownInfoRepository.getInstance(activity).getTownsById();
        } catch (Exception e) {
            // A failed warm-up only means the main thread reads them itself.
        }
        final RefreshTask coordinator = activity.startupCoordinator;
        if (coordinator == null || coordinator.destroyed || Thread.currentThread().isInterrupted()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!coordinator.destroyed && !activity.isFinishing()) {
                    new TaskRunner(0, coordinator).run();
                }
            }
        });
    }
}
