// Stand-in for the Firebase Crashlytics internal DataCollectionArbiter's two waits (package-private/private in the served library): the copied start-up reads them directly.
package BriveVo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;

/** The real arbiter plus the two tasks settings loading waits on. */
public class CollectionArbiter extends DataCollectionArbiter {
    /** Completed once collection is explicitly granted. */
    public final Object pending = new TaskCompletionSource();
    /** Completed once automatic collection is enabled; read under {@link #lock}. */
    public final Object payload = new TaskCompletionSource();
    public final Object lock = new Object();

    public CollectionArbiter(FirebaseApp app) {
        super(app);
        if (isAutomaticDataCollectionEnabled()) {
            ((TaskCompletionSource) payload).trySetResult(null);
        }
    }

    @Override
    public void grantDataCollectionPermission(boolean granted) {
        super.grantDataCollectionPermission(granted);
        if (granted) {
            ((TaskCompletionSource) pending).trySetResult(null);
        }
    }
}
