package BriveVo;

import java.util.Set;

/**
 * Relays onDisconnect through the listener set handed to AdListenerSet.
 */
public final class DisconnectBroadcaster extends AdListenerSet implements DisconnectListener {
    @Override // DisconnectListener
    public final void onDisconnect() {
        dispatch(new ListenerCall(24, null));
    }

    public DisconnectBroadcaster(Set set) {
        super(set);
    }
}
