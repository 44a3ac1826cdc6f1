// Stand-in for a Firebase Sessions internal: the graph's default feature-flag binding (not rebuilt: firebase-sessions is not served; only the members used; this graph is never built).
package BriveVo;

public final class DefaultValues {
    public static final Object FLAG = new Object();
}
