package BriveVo;

import com.google.android.gms.ads.internal.client.zza;

import java.util.Set;

public final class AdClickDispatcher extends AdListenerSet implements zza {
    public AdClickDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onAdClicked() {
        // Dispatches a click call (kind 21) for every click.
        dispatch(new ListenerCall(21, null));
    }
}
