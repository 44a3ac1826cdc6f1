// Stand-in for the Firebase Crashlytics internal CrashlyticsAppQualitySessionsSubscriber as the copied start-up builds it (firebase-sessions not served).
package BriveVo;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class SessionSubscriber {
    public final CollectionArbiter arbiter;
    public final FileStore fileStore;

    public SessionSubscriber(CollectionArbiter arbiter, FileStore fileStore) {
        this.arbiter = arbiter;
        this.fileStore = fileStore;
    }
}
