package BriveVo;

import com.google.android.gms.internal.ads.zzcct;

import java.util.Set;

/**
 * Forwards the load result and the start and stop events to every listener in the set through
 * dispatch.
 */
public final class SubscriberSet extends ListenerDispatcher implements AdLoadCallback2 {

    public SubscriberSet(Set set) {
        super(set);
    }

    @Override
    public final void onResult(zzcct result) {
        dispatch(new PreferenceStore(17, result));
    }

    /**
     * onStart is synchronized and onStop is not. The two events do not share a lock.
     */
    @Override
    public final synchronized void onStart() {
        dispatch(StartAction.INSTANCE);
    }

    @Override
    public final void onStop() {
        dispatch(StopAction.INSTANCE);
    }
}
