package BriveVo;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * The key and keepAlive are copied out at construction, so they stay readable after the referent
 * is collected.
 */
public final class WeakKeyReference extends WeakReference {
    public final boolean keepAlive;
    public final Key2 key;
    public LoadData cleanupHook;

    public WeakKeyReference(Key2 key, ReferenceSource referenceSource, ReferenceQueue referenceQueue) {
        super(referenceSource, referenceQueue);
        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.keepAlive = referenceSource.keepAlive;
        this.cleanupHook = null;
    }
}
