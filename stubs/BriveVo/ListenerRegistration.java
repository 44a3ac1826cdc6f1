// Stand-in for the Firebase Analytics connector's measurement event listener wrappers (not rebuilt: the connector library is not served). Kind 0 records the event name in the fiam listener's set (once it exists), kind 1 keeps the last event name in the clx listener.
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class ListenerRegistration implements AppMeasurementSdk.OnEventListener {
    public final int kind;
    public final Object listener;

    public ListenerRegistration(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        if (kind == 0) {
            FiamListener fiam = (FiamListener) listener;
            if (fiam.handledEvents != null && name != null) {
                fiam.handledEvents.add(name);
            }
        } else {
            ((CacheConnectedCallback) listener).lastEvent = name;
        }
    }
}
