package BriveVo;

import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * Kind 1: waits for the lifecycle to start, then (once) asks the saved-state registry to recreate
 * the view model's saved-state handles on the next recreation (CacheInitializer
 * .attachSavedStateRestorer).
 */
public final class DeferredInvocation implements LifecycleEventObserver {
    public final Lifecycle lifecycle;
    public final int kind;
    public final SavedStateRegistry registry;

    public DeferredInvocation(Lifecycle lifecycle, int kind, SavedStateRegistry registry) {
        this.lifecycle = lifecycle;
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            this.lifecycle.removeObserver(this);
            this.registry.runOnNextRecreation(LegacySavedStateHandleController.OnRecreation.class);
        }
    }
}
