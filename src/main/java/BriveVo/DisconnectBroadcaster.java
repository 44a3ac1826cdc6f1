package BriveVo;

import java.util.Set;

/**
 * Relays onDisconnect through the listener set handed to HashBase.
 */
public final class DisconnectBroadcaster extends HashBase implements DisconnectListener {
    @Override // DisconnectListener
    public final void onDisconnect() {
        iterable2(DisconnectCallbacks.ON_DISCONNECT);
    }

    public DisconnectBroadcaster(Set set) {
        super(set);
    }
}
