package BriveVo;

import java.util.Set;

/**
 * Relays reconnecting and reconnected through the listener set held by AdListenerSet.
 */
final public class DispatchPolicy extends AdListenerSet implements ConnectionStateListener {
    @Override
    public final void onReconnecting() {
        super.dispatch(new ListenerCall(22, null));
    }

    @Override
    public final void onReconnected() {
        super.dispatch(new ListenerCall(23, null));
    }


    public DispatchPolicy(Set listeners) {
        super(listeners);
    }
}
