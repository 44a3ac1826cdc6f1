/*
 * Runs a queued step on a listener dispatcher. Both mode values take the same steps: on the
 * dispatcher's own thread, it defers the shared software codec filter with -1 and then drains the
 * dispatcher.
 */
package BriveVo;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final ListenerDispatcher target;

    public DispatchRunnable(ListenerDispatcher target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ListenerDispatcher target = this.target;
                // On any other thread the run does nothing; nothing is queued or posted again.
                if (Thread.currentThread() == target.thread) {
                    target.addDeferred(-1, CodecFilters.SOFTWARE_CODEC_FILTER);
                    target.drain();
                }
                break;
            default:
                target = this.target;
                if (Thread.currentThread() == target.thread) {
                    target.addDeferred(-1, CodecFilters.SOFTWARE_CODEC_FILTER);
                    target.drain();
                }
                break;
        }
    }
}
