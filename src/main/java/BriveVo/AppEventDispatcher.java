/*
 * Forwards each onError call to the inherited listener set as a call object tagged 14, carrying
 * the error.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AppEventDispatcher extends AdListenerSet implements AdErrorListener2 {
    public AppEventDispatcher(Set listeners) {
        super(listeners);
    }

    @Override
    public final void onError(zze error) {
        dispatch(new ListenerCall(14, error));
    }
}
