package BriveVo;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds callbacks weakly, so registering here does not keep them alive, and notifies them when the
 * host stops.
 */
public final class TaskOnStopFragment extends LifecycleFragment {
    public final ArrayList pendingCallbacks = new ArrayList();

    public TaskOnStopFragment(LifecycleFragmentManager lifecycleFragmentManager) {
        super(lifecycleFragmentManager);
        // Registering under the tag lets getInstance find this same instance later.
        lifecycleFragmentManager.putFragment("TaskOnStopCallback", this);
    }

    public static TaskOnStopFragment getInstance(DisasterPreventionMapActivity disasterPreventionMapActivity) {
        TaskOnStopFragment taskOnStopFragment;
        LifecycleFragmentManager fragmentManagerFor = LifecycleFragment.fragmentManagerFor(disasterPreventionMapActivity);
        // Locking the manager stops two concurrent callers from each creating and registering a
        // fragment.
        synchronized (fragmentManagerFor) {
            taskOnStopFragment = (TaskOnStopFragment) fragmentManagerFor.getCallback(TaskOnStopFragment.class, "TaskOnStopCallback");
            if (taskOnStopFragment == null) {
                taskOnStopFragment = new TaskOnStopFragment(fragmentManagerFor);
            }
        }
        return taskOnStopFragment;
    }

    @Override
    public final void onStop() {
        // The list is cleared after notifying, so each callback hears about a stop at most once.
        // Callbacks already collected are skipped.
        synchronized (this.pendingCallbacks) {
            Iterator it = this.pendingCallbacks.iterator();
            while (it.hasNext()) {
                LifecycleCallback2 lifecycleCallback2 = (LifecycleCallback2) ((WeakReference) it.next()).get();
                if (lifecycleCallback2 != null) {
                    lifecycleCallback2.notifyStopped();
                }
            }
            this.pendingCallbacks.clear();
        }
    }

    public final void addCallback(LifecycleCallback2 lifecycleCallback2) {
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.add(new WeakReference(lifecycleCallback2));
        }
    }
}
