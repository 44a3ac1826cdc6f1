/*
 * Holds a target object, a boolean and a long for later forwarding from run(), which picks the
 * receiving type by the integer kind given at construction.
 */
package BriveVo;

/** Runnable that forwards a long and a boolean to one of two targets, chosen by {@code kind}. */
public final class DelayedCallRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;
    public final long delayMillis;

    public DelayedCallRunnable(Object target, boolean flag, long delayMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long delayMillis = this.delayMillis;
        boolean flag = this.flag;
        Object target = this.target;
        // Kind 0 casts the target to DelayedCallTarget and forwards to its scheduler field. Every
        // other kind, for example 1 or 7, casts it to AdViewHost, so a mismatched target throws
        // ClassCastException.
        switch (kind) {
            case 0:
                DelayedCallTarget delayedCall = (DelayedCallTarget) target;
                delayedCall.scheduler.postDelayed(delayMillis, flag);
                return;
            default:
                AdViewHost adViewHost = (AdViewHost) target;
                adViewHost.postDelayed(delayMillis, flag);
                return;
        }
    }
}
