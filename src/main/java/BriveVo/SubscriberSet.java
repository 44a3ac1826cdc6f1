/*
 * Forwards each AdLoadCallback2 event to the listener set by dispatching a ListenerCall tagged 18
 * for a result, 19 for start and 20 for stop; only onStart holds the object's lock.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

import java.util.Set;

public final class SubscriberSet extends AdListenerSet implements AdLoadCallback2 {

    public SubscriberSet(Set set) {
        super(set);
    }

    @Override
    public final void onResult(zzcct result) {
        dispatch(new ListenerCall(18, result));
    }

    @Override
    public final synchronized void onStart() {
        dispatch(new ListenerCall(19, null));
    }

    @Override
    public final void onStop() {
        dispatch(new ListenerCall(20, null));
    }
}
