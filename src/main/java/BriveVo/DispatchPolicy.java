package BriveVo;

import java.util.Set;

/**
 * Relays reconnecting and reconnected through the listener set held by HashBase.
 */
final public class DispatchPolicy extends HashBase implements ConnectionStateListener {
    @Override
    public final void onReconnecting() {
        super.iterable2(StringPool.ON_RECONNECTING);
    }

    @Override
    public final void onReconnected() {
        super.iterable2(ReconnectCallbacks.ON_RECONNECTED);
    }


    public DispatchPolicy(Set listeners) {
        super(listeners);
    }
}
