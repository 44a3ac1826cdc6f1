// Stand-in for the Mobile Ads SDK internal handle of one JavaScript engine function (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

/** One named function of the SDK's JavaScript engine. */
public final class SdkFunction {
    public final String name;
    public final PooledArrayCache argPool;
    public final PooledArrayCache resultPool;

    public SdkFunction(String name, PooledArrayCache argPool, PooledArrayCache resultPool) {
        this.name = name;
        this.argPool = argPool;
        this.resultPool = resultPool;
    }
}
