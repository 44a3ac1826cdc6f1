// Stand-in for Firebase Crashlytics' user metadata (internal, package-private in the served library): the key store and session its custom keys are written for.
package BriveVo;

public final class CrashUserMetadata {
    /** The CrashKeyStore. */
    public final Object listener;
    /** Session identifier the keys belong to. */
    public final Object key;

    public CrashUserMetadata(CrashKeyStore store, String sessionId) {
        this.listener = store;
        this.key = sessionId;
    }
}
