// Stand-in for a Firebase Sessions internal: a binding derived from another provider (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

public class DerivedProvider {
    public final CachedProvider source;
    public final int kind;

    public DerivedProvider(CachedProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
