// Stand-in for a Firebase Sessions internal: the factory of the sessions service binding (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

public class SessionServiceFactory {
    public final Object[] providers;
    public final int kind;

    public SessionServiceFactory(CachedProvider clientProvider, CachedProvider derivedProvider, CachedProvider flagProvider, int kind) {
        this.providers = new Object[] {clientProvider, derivedProvider, flagProvider};
        this.kind = kind;
    }
}
