// Stand-in for the Play services / Firebase internal one-shot service connection (not rebuilt: its owner is a copied SDK internal that nothing constructs).
package BriveVo;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/** A connection bound once to a service; bound is cleared before it is unbound (TaskRunnable3 kind 2). */
public class ServiceBinding implements ServiceConnection {
    public final Context context;
    public boolean bound;
    public IBinder binder;

    public ServiceBinding(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.binder = service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.binder = null;
    }
}
