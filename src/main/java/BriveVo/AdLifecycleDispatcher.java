package BriveVo;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdol;

import java.util.Set;

public final class AdLifecycleDispatcher extends ListenerDispatcher implements AdLifecycleCallback {
    public AdLifecycleDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onAdMetadata(zzdol metadata) {
        // Each callback becomes its own call object, tagged 17 for metadata and 15 for load
        // failures.
        dispatch(new DataLoader(17, metadata));
    }

    @Override
    public final void onAdFailedToLoad(zze error) {
        dispatch(new CacheStore(15, error));
    }

    @Override
    public final void onAdDismissed() {
        dispatch(LifecycleCalls.AD_DISMISSED);
    }
}
