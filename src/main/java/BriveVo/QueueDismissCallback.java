package BriveVo;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Keeps the main screen's notices one at a time: a dismissed notice leaves the queue and the next
 * queued one is shown.
 */
public final class QueueDismissCallback extends Snackbar.Callback {
    public final ListHolder queue;

    public QueueDismissCallback(ListHolder queue) {
        this.queue = queue;
    }

    @Override
    public final void onDismissed(Snackbar bar, int event) {
        ArrayList items = (ArrayList) queue.items;
        if (items == null) {
            return;
        }
        items.remove(bar);
        if (!items.isEmpty()) {
            Snackbar next = (Snackbar) items.get(0);
            if (next != null && !next.isShownOrQueued()) {
                next.show();
            }
        }
    }
}
