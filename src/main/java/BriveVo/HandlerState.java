package BriveVo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class HandlerState implements LifecycleOwner {
    public static final HandlerState INSTANCE = new HandlerState();

    public int startedCount;
    public int resumedCount;
    public Handler handler;

    public boolean pauseDispatched = true;

    public boolean stopDispatched = true;

    public final LifecycleRegistry primaryState = new LifecycleRegistry(this);

    public final TaskRunnable3 secondaryState = new TaskRunnable3(7, this);

    @Override
    public final LifecycleRegistry getLifecycle() {
        return primaryState;
    }

    /**
     * Follows the app's activities from the start: the app is started while one of its activities
     * is started and resumed while one is resumed. Pause and stop come 700 ms late (secondaryState),
     * so a rotation or a switch between two screens does not count as leaving the app.
     */
    public final void attach(Application application) {
        handler = new Handler(Looper.getMainLooper());
        primaryState.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity activity) {
                if (++startedCount == 1 && stopDispatched) {
                    primaryState.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    stopDispatched = false;
                }
            }

            public void onActivityResumed(Activity activity) {
                if (++resumedCount == 1) {
                    if (pauseDispatched) {
                        primaryState.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                        pauseDispatched = false;
                    } else {
                        handler.removeCallbacks(secondaryState);
                    }
                }
            }

            public void onActivityPaused(Activity activity) {
                if (--resumedCount == 0) {
                    handler.postDelayed(secondaryState, 700L);
                }
            }

            public void onActivityStopped(Activity activity) {
                // Without a pause dispatched first, the delayed run sends the stop after the pause.
                if (--startedCount == 0 && pauseDispatched) {
                    primaryState.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    stopDispatched = true;
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

}
