/*
 * Forwards two flags to a target when run: code 0 passes them to Il on a zzj, and any other code
 * passes them to derive on a SignalFlagHolder's delegate.
 */
package BriveVo;

import com.google.android.gms.ads.nonagon.signalgeneration.zzj;

public final class DelayedCall implements Runnable {
    public final int event;
    public final Object obj;

    /**
     * The object must have the type that run expects for the code, or run throws
     * ClassCastException.
     */
    public DelayedCall(int i, Object obj, boolean occurred, boolean failed) {
        this.event = i;
        this.obj = obj;
        this.occurred = occurred;
        this.failed = failed;
    }

    public final boolean occurred;
    public final boolean failed;

    @Override
    public final void run() {
        int i = this.event;
        boolean failed = this.failed;
        boolean occurred = this.occurred;
        Object obj = this.obj;
        switch (i) {
            case 0:
                ((zzj) obj).Il(occurred, failed);
                return;
            default:
                ((SignalFlagHolder) obj).delegate.derive(occurred, failed);
                return;
        }
    }
}
