// Stand-in for a Firebase Sessions internal: a binding derived from another provider (not rebuilt: firebase-sessions is not served; only the members used; this graph is never built).
package BriveVo;

public class DerivedProvider {
    public final CachedProvider source;
    public final int kind;

    public DerivedProvider(CachedProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
