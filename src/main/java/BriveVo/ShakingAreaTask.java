package BriveVo;

/**
 * Delayed map work of EewMapController, by kind: 0 draws the shaking area of the event on the map
 * again (posted 420 ms after a restart), 1 redraws the P/S wave circles (the debounced refresh
 * posted 60 ms after the last request).
 */
public final class ShakingAreaTask implements Runnable {
    public final EewMapController controller;
    public final int kind;

    public ShakingAreaTask(EewMapController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EewMapController controller = this.controller;
        if (this.kind == 0) {
            // This task is done, so a later restart may post a new one.
            controller.shakingAreaTask = null;
            // Nothing is drawn once the event has run out or when no event is shown.
            if (controller.stopped || controller.currentEvent == null) {
                return;
            }
            controller.animating = true;
            controller.computeShakingArea(controller.currentEvent.getOriginalData());
            return;
        }
        controller.pendingTask = null;
        controller.updatePWaveCircle();
    }
}
