package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdol;

import java.util.Set;

public final class AdLifecycleDispatcher extends AdListenerSet implements AdLifecycleCallback {
    public AdLifecycleDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onAdMetadata(zzdol metadata) {
        // Each callback becomes its own call object, tagged 17 for metadata, 15 for load
        // failures and 16 for dismissals.
        dispatch(new ListenerCall(17, metadata));
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        dispatch(new ListenerCall(15, error));
    }

    @Override
    public final void onAdDismissed() {
        dispatch(new ListenerCall(16, null));
    }
}
