package BriveVo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Two uses by kind. The shared instance (getInstance) holds, in target, the weak references of
 * the started town receivers; callers lock the instance while they walk or change the list. Kind 3
 * is a screen's own handle: target is the activity itself.
 */
public final class ActivityRegistry {
    public static ActivityRegistry instance;

    public final int kind;
    public final Object target;

    public ActivityRegistry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry(0, new ArrayList());
        }
        return instance;
    }

    /** Drops the references whose receiver was collected. Callers hold this registry's lock. */
    public final void pruneReferences() {
        Iterator it = ((ArrayList) target).iterator();
        while (it.hasNext()) {
            if (((WeakReference) it.next()).get() == null) {
                it.remove();
            }
        }
    }
}
