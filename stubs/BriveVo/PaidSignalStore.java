// Stand-in for the Mobile Ads SDK internal store of the paid-event (paid v1) signal (not rebuilt: play-services-ads is not served; no ad ever fills, so no paid event is ever stored).
package BriveVo;

import android.content.Context;

/** Where the signal's transaction id and its creation time are kept, under the given preference keys. */
public abstract class PaidSignalStore {
    public final Context context;
    public final String txnIdKey;
    public final String creationTimeKey;
    public final String pollerTag;

    public PaidSignalStore(Context context, String txnIdKey, String creationTimeKey, String pollerTag) {
        this.context = context;
        this.txnIdKey = txnIdKey;
        this.creationTimeKey = creationTimeKey;
        this.pollerTag = pollerTag;
    }
}
