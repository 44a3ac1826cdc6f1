package BriveVo;

import android.os.Bundle;

/**
 * A browser-tab session's callback holder: callback hears the tab's navigation events (an event
 * code and its extras), delivered on the session's handler.
 */
public final class TabCallback {
    /** Receives one navigation event of the tab. */
    public interface Listener {
        void onEvent(int navigationEvent, Bundle extras);
    }

    public final Listener callback;

    public TabCallback(Listener callback) {
        this.callback = callback;
    }
}
