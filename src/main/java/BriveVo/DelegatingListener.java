/*
 * Passes each layout-change event's visible flag straight to the wrapped receiver's setActive, and
 * does nothing else.
 */
package BriveVo;

public final class DelegatingListener implements AdTimerListener {
    public final ActiveStateReceiver delegate;

    public DelegatingListener(ActiveStateReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLayoutChanged(AdEvent2 event) {
        this.delegate.setActive(event.visible);
    }
}
