// Stand-in for the Play services internal that tracks an API client's pending task sources until they complete (not rebuilt: obfuscated and package-private in play-services-base; only the member used).
package BriveVo;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TaskSourceRegistry {
    /** Pending task sources (keys); each is removed when its task completes. */
    public final Map entries = Collections.synchronizedMap(new WeakHashMap<>());
}
