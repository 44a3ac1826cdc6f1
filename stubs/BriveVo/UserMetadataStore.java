// Stand-in for the Firebase Crashlytics internal UserMetadata as the copied start-up builds it (the session's keys and user id files).
package BriveVo;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class UserMetadataStore {
    public final String sessionId;
    public final FileStore fileStore;
    public final CrashWorkers workers;

    public UserMetadataStore(String sessionId, FileStore fileStore, CrashWorkers workers) {
        this.sessionId = sessionId;
        this.fileStore = fileStore;
        this.workers = workers;
    }
}
