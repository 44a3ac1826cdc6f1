/*
 * Shared stateless callback that sets pendingSync on the holder's EventController. It does so only
 * while that holder is still the controller's current one and the controller is active.
 */
package BriveVo;

public final class SyncCompletionListener implements Callback2 {
    public static final SyncCompletionListener INSTANCE = new SyncCompletionListener();

    @Override
    public void accept(Object object) {
        SourceHolder holder = (SourceHolder) object;
        EventController eventController = holder.source;
        if (holder != eventController.current || !eventController.active) return;
        eventController.pendingSync = true;
    }
}
