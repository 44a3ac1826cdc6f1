package BriveVo;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Binding to the Play Store's install-referrer service: once bound, the state turns connected
 * (2) and holds the service, and the sink gets result 0; a lost binding turns it disconnected (0).
 */
public final class ReferrerServiceConnection implements ServiceConnection {
    public final InstallReferrerState state;
    public final DataLoader sink;

    public ReferrerServiceConnection(InstallReferrerState state, DataLoader sink) {
        this.state = state;
        this.sink = sink;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        state.service = binder;
        state.status = 2;
        sink.deliver(0);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        state.service = null;
        state.status = 0;
    }
}
