// Stand-in for the Mobile Ads SDK internal components that wrap one value under a kind number (ServiceFactory's bindings) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class KindWrapper {
    public final int kind;
    public final Object value;

    public KindWrapper(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
