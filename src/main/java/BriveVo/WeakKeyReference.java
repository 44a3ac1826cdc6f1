/*
 * Weak reference to a resource source, registered with a reference queue so it is enqueued once
 * collected. It keeps the cache key strongly and copies the source's keepAlive flag.
 */
package BriveVo;

import com.bumptech.glide.load.Key;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
    public final boolean keepAlive;
    public final Key key;
    public com.bumptech.glide.load.engine.Resource cleanupHook;

    public WeakKeyReference(Key key, ReferenceSource referenceSource, ReferenceQueue referenceQueue) {
        super(referenceSource, referenceQueue);
        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        this.keepAlive = referenceSource.keepAlive;
        this.cleanupHook = null;
    }
}
