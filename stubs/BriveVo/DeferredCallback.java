// Stand-in for the Firebase Crashlytics internal RemoteConfigDeferredProxy's deferred handler: hands the resolved interop to the listener.
package BriveVo;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class DeferredCallback implements Deferred.DeferredHandler {
    public final int kind;
    public final MetadataListener listener;

    public DeferredCallback(int kind, MetadataListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void handle(Provider provider) {
        listener.remoteConfig = provider.get();
    }
}
