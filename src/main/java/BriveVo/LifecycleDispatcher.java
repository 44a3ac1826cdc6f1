package BriveVo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements Lifecycle {

    /**
     * Weak keys let listeners be collected without explicit removal. The set is not synchronized.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public LifecycleDispatcher() {
    }

    @Override
    public final void onDestroy() {
        // Loops over snapshotOf rather than the live set, so callbacks that change membership do
        // not disturb the loop. Every element must be a FragmentLifecycleListener.
        Iterator iterator = CollectionUtils.snapshotOf(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator iterator = CollectionUtils.snapshotOf(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator iterator = CollectionUtils.snapshotOf(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onStop();
        }
    }
}
