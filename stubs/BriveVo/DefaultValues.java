// Stand-in for a Firebase Sessions internal: the graph's default feature-flag binding (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used; this graph is never built).
package BriveVo;

public final class DefaultValues {
    public static final Object FLAG = new Object();
}
