// Stand-in for the Mobile Ads SDK internal provider of one module binding (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** Provides the index-th binding of a module. */
public class ModuleProvider {
    public final Object module;
    public final int index;

    public ModuleProvider(Object module, int index) {
        this.module = module;
        this.index = index;
    }
}
