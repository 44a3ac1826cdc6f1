/*
 * Wraps a continuation callback as a Runnable so it can be posted to a thread or executor. run()
 * calls resume() for type 0 and for every other type alike.
 */
package BriveVo;

public final class DelegatingRunnable implements Runnable {
    public final int type;
    public final ContinuationCallback callback;

    public DelegatingRunnable(ContinuationCallback continuationCallback, int i) {
        this.type = i;
        this.callback = continuationCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.resume();
                return;
            default:
                this.callback.resume();
                return;
        }
    }
}
