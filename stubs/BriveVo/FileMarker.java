// Stand-in for the Firebase Crashlytics internal CrashlyticsFileMarker (package-private in the served library): a named marker file in the Crashlytics file store.
package BriveVo;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class FileMarker {
    public final Object fileName;
    public final Object fileStore;

    public FileMarker(String fileName, FileStore fileStore) {
        this.fileName = fileName;
        this.fileStore = fileStore;
    }
}
