/*
 * Collects LifecycleCallback2 objects against an activity's lifecycle fragment. When that activity
 * stops, it calls notifyStopped on each one still reachable and then forgets them all, so each
 * registration fires at most once. getInstance finds or creates the one instance kept under the
 * tag "TaskOnStopCallback", and addCallback and onStop share the pendingCallbacks list under its
 * lock.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskOnStopFragment extends LifecycleCallback {
    /**
     * Holds WeakReferences, so a callback collected before the stop is skipped rather than kept
     * alive.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    public TaskOnStopFragment(LifecycleFragment lifecycleFragmentManager) {
        super(lifecycleFragmentManager);
        // Registering under the tag is what lets getInstance find this object again.
        lifecycleFragmentManager.addCallback("TaskOnStopCallback", this);
    }

    public static TaskOnStopFragment getInstance(DisasterPreventionMapActivity disasterPreventionMapActivity) {
        TaskOnStopFragment taskOnStopFragment;
        LifecycleFragment fragmentManagerFor = LifecycleCallback.getFragment(disasterPreventionMapActivity);
        // Locking the fragment keeps two racing calls from each creating an instance.
        synchronized (fragmentManagerFor) {
            taskOnStopFragment = fragmentManagerFor.getCallbackOrNull("TaskOnStopCallback", TaskOnStopFragment.class);
            if (taskOnStopFragment == null) {
                taskOnStopFragment = new TaskOnStopFragment(fragmentManagerFor);
            }
        }
        return taskOnStopFragment;
    }

    @Override
    public final void onStop() {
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
