// Stand-in for the Mobile Ads SDK internal multi-role callback adapter (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

/** The kind picks the SDK role the adapter plays; target is what it calls back. */
public final class CallbackAdapter {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind) {
        this(kind, null);
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
