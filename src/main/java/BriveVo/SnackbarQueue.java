package BriveVo;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Snackbars of the older main screen shown one at a time, in the order they were added: the next
 * appears when the shown one is dismissed.
 */
public final class SnackbarQueue {
    public ArrayList<Snackbar> snackbars = new ArrayList<>();
    public Snackbar current;

    public void add(Snackbar snackbar) {
        snackbars.add(snackbar);
    }

    /** Shows the first waiting snackbar unless one is already up. */
    public void show() {
        if (current != null && current.isShownOrQueued()) return;
        if (snackbars.isEmpty()) return;
        current = snackbars.remove(0);
        current.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                current = null;
                show();
            }
        });
        current.show();
    }

    public void dismissCurrent() {
        if (current != null) current.dismiss();
    }
}
