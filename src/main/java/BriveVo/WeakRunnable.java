/*
 * Runs a state change on an overlay held through a weak reference, so a pending runnable does not
 * keep the overlay alive. If the overlay is gone by run time, nothing happens. Variant 0 applies
 * EXPANDED and any other variant applies COLLAPSE.
 */
package BriveVo;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable {
    public final int variant;
    public final WeakReference target;

    public WeakRunnable(statusBarOverlayImpl overlay, int variant) {
        this.variant = variant;
        // Both branches build the same weak reference; the variant only matters in run.
        switch (variant) {
            case 1:
                target = new WeakReference<>(overlay);
                return;
            default:
                target = new WeakReference<>(overlay);
                return;
        }
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Reference target = this.target;
        switch (variant) {
            case 0:
                {
                    statusBarOverlayImpl overlay = (statusBarOverlayImpl) target.get();
                    if (overlay != null) {
                        overlay.applyState(OverlayState.EXPANDED);
                    }
                    return;
                }
            default:
                {
                    statusBarOverlayImpl overlay = (statusBarOverlayImpl) target.get();
                    if (overlay != null) {
                        overlay.applyState(OverlayTransition.COLLAPSE);
                    }
                    return;
                }
        }
    }
}
