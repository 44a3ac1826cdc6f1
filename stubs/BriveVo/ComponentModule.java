// Stand-in for the Mobile Ads SDK internal module of its signal-processing component (not rebuilt: the SDK is not served; no ad ever fills, and this provider graph is never built).
package BriveVo;

/** The module whose bindings the component's providers read; kind tells which module. */
public final class ComponentModule {
    public final int kind;

    public ComponentModule(int kind) {
        this.kind = kind;
    }
}
