/*
 * Keeps one shared synchronized map whose keys are held weakly.
 */
package BriveVo;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class SynchronizedWeakCache {
    public static final Map<Object, Object> entries = Collections.synchronizedMap(new WeakHashMap<>());
}
