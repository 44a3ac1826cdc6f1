package BriveVo;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A browser-tab session's callback holder: callback hears the tab's navigation events (an event
 * code and its extras), delivered on the session's handler.
 */
public final class TabCallback extends Binder implements IInterface {
    /** Receives one navigation event of the tab. */
    public interface Listener {
        void onEvent(int navigationEvent, Bundle extras);
    }

    public final Listener callback;

    public TabCallback(Listener callback) {
        this.callback = callback;
    }

    /** The callback travels to the tabs service as this binder. */
    @Override
    public IBinder asBinder() {
        return this;
    }
}
