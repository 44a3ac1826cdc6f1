package BriveVo;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state behind a screen's saved-state registry (the work of androidx's SavedStateRegistryImpl;
 * TaggedHelper kind 17 is the registry API over it): the providers by key, the bundle restored at
 * creation, and whether recreation may still be requested (between ON_START and ON_STOP).
 */
public final class SavedStateComponent {
    /** Key of the providers' bundle inside the activity's saved state. */
    public static final String SAVED_COMPONENTS_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public final LifecycleOwner owner;
    /** Run once on attach (it sets up the restarter of the owner). */
    public final Runnable onAttach;
    /** Guards providers. */
    public final Object lock = new Object();
    public final LinkedHashMap providers = new LinkedHashMap();
    public boolean attached;
    public boolean restored;
    /** What performRestore found; keys are handed out once by consumeRestoredState. */
    public Object restoredBundle;
    public boolean recreateAllowed = true;

    public SavedStateComponent(LifecycleOwner owner, Runnable onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }

    /** Allowed once, while the owner is still being initialized. */
    public void performAttach() {
        Lifecycle lifecycle = this.owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.onAttach.run();
        // Saving state (and so asking for recreation) is allowed from ON_START until ON_STOP.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                this.recreateAllowed = true;
            } else if (event == Lifecycle.Event.ON_STOP) {
                this.recreateAllowed = false;
            }
        });
        this.attached = true;
    }

    /** Takes the providers' bundle from savedState; allowed once, before the owner starts. */
    public void performRestore(Bundle savedState) {
        if (!this.attached) {
            performAttach();
        }
        Lifecycle.State state = this.owner.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + state);
        }
        if (this.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        this.restoredBundle = savedState != null && savedState.containsKey(SAVED_COMPONENTS_KEY)
                ? savedState.getBundle(SAVED_COMPONENTS_KEY) : null;
        this.restored = true;
    }

    /**
     * Writes what was restored and not yet consumed, then each provider's state under its key;
     * nothing is written when both are empty.
     */
    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        Bundle unconsumed = (Bundle) this.restoredBundle;
        if (unconsumed != null) {
            components.putAll(unconsumed);
        }
        synchronized (this.lock) {
            for (Object item : this.providers.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
            }
        }
        if (!components.isEmpty()) {
            outBundle.putBundle(SAVED_COMPONENTS_KEY, components);
        }
    }
}
