/*
 * Stores one cancel listener under this object's lock and, if a cancel was already requested,
 * calls a newly set listener at once.
 */
package BriveVo;

import androidx.core.os.CancellationSignal;

public final class CancelSignal2 {
    public CancellationSignal.OnCancelListener listener;
    public boolean running;
    public boolean cancelRequested;

    public final void setCancelListener(CancellationSignal.OnCancelListener cancelListener) {
        boolean notify;
        synchronized (this) {
            // wait until a running cancellation has finished
            while (this.running) {
                try {
                    // Interrupts are swallowed, so the loop ends only once running is false when
                    // rechecked after a notify.
                    wait();
                } catch (InterruptedException interruptedException) {
                }
            }
            // Setting the same listener again returns early, so it is not called a second time.
            if (this.listener == cancelListener) {
                return;
            }
            this.listener = cancelListener;
            notify = this.cancelRequested;
            if (!notify || cancelListener == null) {
                return;
            }
        }
        // already cancelled: notify the new listener outside the lock
        cancelListener.onCancel();
    }

}
