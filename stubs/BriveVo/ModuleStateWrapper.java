// Stand-in for the Mobile Ads SDK internal wrapper of an ad module's state (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the module state it was built from. */
public final class ModuleStateWrapper {
    public final Object state;

    public ModuleStateWrapper(Object state) {
        this.state = state;
    }
}
