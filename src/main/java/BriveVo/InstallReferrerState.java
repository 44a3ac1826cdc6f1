package BriveVo;

import android.content.Context;

/**
 * Connection state of the install-referrer client: the Play Store service binding and where it
 * stands (0 disconnected, 1 connecting, 2 connected, 3 closed).
 */
public final class InstallReferrerState {
    public final Object context;
    public int status;
    /** The service connection while bound; null otherwise. */
    public Object connection;
    /** The bound referrer service; set once the connection is up. */
    public Object service;

    public InstallReferrerState(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Ready only while connected with both the connection and the service in hand. */
    public final boolean isReady() {
        return status == 2 && connection != null && service != null;
    }
}
