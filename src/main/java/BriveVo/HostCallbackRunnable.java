/*
 * Runs the callback held by the given TaskHost; kind picks a branch, and each branch invokes that
 * same callback.
 */
package BriveVo;

public final class HostCallbackRunnable implements Runnable {

    public final int kind;
    public final TaskHost h;

    public HostCallbackRunnable(TaskHost h, int kind) {
        this.kind = kind;
        this.h = h;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.h.callback.invoke();
        } else {
            this.h.callback.invoke();
        }
    }
}
