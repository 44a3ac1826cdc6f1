/*
 * Keeps the current crash-reporting session id in an AqsSessionIdStore. When the id changes, it
 * creates an empty marker file named "aqs." plus the store's prefix in that session's storage,
 * then records the new id.
 */
package BriveVo;

import com.google.firebase.crashlytics.internal.persistence.FileStore;

import java.io.IOException;
import java.util.Objects;

public final class CrashlyticsSessionTracker {

    public final AqsSessionIdStore sessionIdCache;
    public final EewHistoryRepository sessionStore;

    public CrashlyticsSessionTracker(EewHistoryRepository fileStore, FileStore cache) {
        this.sessionStore = fileStore;
        this.sessionIdCache = new AqsSessionIdStore(cache);
    }

    public final void setSessionId(String sessionId) {
        AqsSessionIdStore listener2 = this.sessionIdCache;
        // Locking the store makes the compare, the file write and the update one atomic step
        // across threads.
        synchronized (listener2) {
            // Objects.equals treats null to null as no change, so repeated calls with the same id
            // do nothing.
            if (!Objects.equals((String) listener2.currentSessionId, sessionId)) {
                FileStore airQualityController = listener2.controller;
                String prefix = (String) listener2.prefix;
                if (sessionId != null && prefix != null) {
                    try {
                        airQualityController.getSessionFile(sessionId, "aqs.".concat(prefix)).createNewFile();
                    } catch (IOException unused) {
                    }
                }
                // The id is recorded even when the marker is skipped (null id or null prefix) or
                // when creating the file threw an IOException.
                listener2.currentSessionId = sessionId;
            }
        }
    }
}
