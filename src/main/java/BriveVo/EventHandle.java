package BriveVo;

import android.os.Handler;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.drameto.ads.AdManager;

import java.util.HashMap;

/**
 * A screen's full-page ad: the handle of one AdManager placement. The screen registers it when it
 * opens, which requests the ad; when the screen is left (paused while finishing) the ad is shown
 * (TaskRunner kind 3). AdManager.show keeps the ad-free licence in force. Handles are kept per
 * placement in idMap, so screens naming the same placement share one handle.
 */
public final class EventHandle implements DefaultLifecycleObserver {

    /** Handles by placement key. */
    public static final HashMap<String, EventHandle> idMap = new HashMap<>();

    /** Set at start by PurchaseLicense. */
    public static WeatherDataMapper dataMapper;

    /** The AdManager placement key. */
    public final String target;
    /** On unless a screen turns it off; a disabled handle neither requests nor shows. */
    public boolean enabled = true;
    /** True once the screen it was registered on is destroyed; a done handle shows nothing. */
    public boolean done;
    /** True once the show was handed to AdManager for the current screen. */
    public boolean success;
    public BaseActivity2 baseActivity;
    public final Handler handler = AdManager.mainHandler;
    /** Wait before the next try while the app is in the background. */
    public long delay = 1000L;
    public final TaskRunner task = new TaskRunner(3, this);
    /** Run after the show was handed over; null for none. */
    public TaskRunner fallback;

    public EventHandle(String target) {
        this.target = target;
    }

    /** The handle of the placement, made on first use. */
    public static synchronized EventHandle of(String placement) {
        EventHandle handle = idMap.get(placement);
        if (handle == null) {
            handle = new EventHandle(placement);
            idMap.put(placement, handle);
        }
        return handle;
    }

    /** A full-page ad is not put over another app: the show waits while the app is in the background. */
    public final boolean shouldDelay() {
        return !AppConfig.isForeground;
    }

    /**
     * Registers the handle on the screen that opens: requests the ad and shows it when the screen
     * is left. A shared handle follows the screen it was registered on last.
     */
    public final void register(BaseActivity2 activity) {
        if (baseActivity != null) {
            baseActivity.getLifecycle().removeObserver(this);
            handler.removeCallbacks(task);
        }
        baseActivity = activity;
        done = false;
        success = false;
        activity.getLifecycle().addObserver(this);
        if (enabled) {
            AdManager.getInstance(target).request(activity, null);
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Only leaving the screen for good shows the ad; a screen covered by another is not left.
        if (owner == baseActivity && baseActivity.isFinishing()) {
            task.run();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        if (owner != baseActivity) return;
        owner.getLifecycle().removeObserver(this);
        // A show still waiting for the app to come back is dropped with the screen.
        handler.removeCallbacks(task);
        done = true;
        baseActivity = null;
    }
}
