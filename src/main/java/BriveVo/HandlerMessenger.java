/*
 * Relays background-state changes to the owning manager's main handler as message code 1, with the
 * boxed flag as its payload. The manager therefore reacts on that handler's thread rather than on
 * the notifying thread.
 */
package BriveVo;

import android.os.Handler;

public final class HandlerMessenger implements com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener {
    public final ConnectionManager owner;

    public HandlerMessenger(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        Boolean valueOf = Boolean.valueOf(z);
        Handler handler = this.owner.mainHandler;
        handler.sendMessage(handler.obtainMessage(1, valueOf));
    }
}
