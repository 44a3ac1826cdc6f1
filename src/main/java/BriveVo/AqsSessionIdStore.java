package BriveVo;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

/**
 * The Crashlytics session id last seen and the app-quality session id (prefix) to mark it with:
 * a session's marker file is named "aqs." plus that id, under the session's directory in the file
 * store. Readers and writers lock this object.
 */
public final class AqsSessionIdStore {
    public final FileStore controller;
    public String currentSessionId;
    public String prefix;

    public AqsSessionIdStore(FileStore fileStore) {
        this.controller = fileStore;
    }
}
