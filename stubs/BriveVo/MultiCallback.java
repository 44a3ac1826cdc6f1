// Stand-in for the Firebase Crashlytics internal CrashlyticsNativeComponentDeferredProxy's state (private in the served library): holds the native crash component once it is available.
package BriveVo;

import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

public final class MultiCallback {
    /** The native component, set by TaskDispatcher.storeResult when the deferred resolves. */
    public final AtomicReference delegate = new AtomicReference();

    public MultiCallback(Deferred deferred) {
        deferred.whenAvailable(provider -> new TaskDispatcher(0, this).storeResult(provider));
    }
}
