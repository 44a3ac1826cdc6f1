// Stand-in for the Maps SDK internal binder stub that carries a map listener across to the map (not rebuilt: the SDK's internals are not served; nothing builds it).
package BriveVo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A listener written into a map transaction; the map calls back through this binder. */
public class MapListenerBinder extends Binder implements IInterface {
    public final MapDelegate delegate;
    public final TaskListener listener;

    public MapListenerBinder(MapDelegate delegate, TaskListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
