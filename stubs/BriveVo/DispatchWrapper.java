// Stand-in for the Mobile Ads SDK internal wrapper that dispatches a click request's result to its callback (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class DispatchWrapper {
    public final ClickLoadCallback callback;
    public final Object executor;
    public final int kind;

    public DispatchWrapper(ClickLoadCallback callback, Object executor, int kind) {
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }
}
