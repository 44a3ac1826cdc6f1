// Stand-in for the Firebase Crashlytics internal RemoteConfigDeferredProxy's state (the Remote Config interop is not served): holds the deferred interop.
package BriveVo;

public final class AnalyticsProxy {
    public final int kind;
    public final Object deferred;

    public AnalyticsProxy(int kind, Object deferred) {
        this.kind = kind;
        this.deferred = deferred;
    }
}
