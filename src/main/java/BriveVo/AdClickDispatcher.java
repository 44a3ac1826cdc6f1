package BriveVo;

import com.google.android.gms.ads.internal.client.zza;

import java.util.Set;

public final class AdClickDispatcher extends ListenerDispatcher implements zza {
    public AdClickDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onAdClicked() {
        // Dispatches the shared AD_CLICKED call for every click.
        dispatch(ClickCalls.AD_CLICKED);
    }
}
