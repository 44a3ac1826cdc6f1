/*
 * Keeps a single process-wide PaidSignalStore built with fixed key and tag strings and returns it
 * on every call.
 */
package BriveVo;

import android.content.Context;

public final class PaidSignalCache extends PaidSignalStore {
    public static PaidSignalCache instance;

    /**
     * The null check and creation run under the class lock, so concurrent first calls build one
     * instance; only the first call's context reaches the constructor.
     */
    public static final PaidSignalCache getInstance(Context context) {
        PaidSignalCache paidSignalCache;
        synchronized (PaidSignalCache.class) {
            paidSignalCache = instance;
            if (paidSignalCache == null) {
                paidSignalCache = new PaidSignalCache(context, "paidv1_id", "paidv1_creation_time", "PaidV1LifecycleImpl");
                instance = paidSignalCache;
            }
        }
        return paidSignalCache;
    }

    public PaidSignalCache(Context context, String consumableTxnIdKey, String consumableCreationTimeKey, String consumablePollerTag) {
        super(context, consumableTxnIdKey, consumableCreationTimeKey, consumablePollerTag);
    }
}
