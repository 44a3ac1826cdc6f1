// Stand-in for the Firebase Crashlytics internal AnalyticsDeferredProxy's state (the analytics connector is not served): holds the deferred connector.
package BriveVo;

import com.google.firebase.inject.Deferred;

public final class NativeController {
    public final Deferred deferred;

    public NativeController(Deferred deferred) {
        this.deferred = deferred;
    }
}
