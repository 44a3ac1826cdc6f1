// Stand-in for the Mobile Ads SDK internal impression counters (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import java.util.HashMap;

/** The overall impression sequence, and the counts per key set and per ad unit with key set. */
public final class HitCounter {
    public final Object lock = new Object();
    public int sequence;
    public final HashMap keyCounts = new HashMap();
    public final HashMap unitKeyCounts = new HashMap();
}
