// Stand-in for the Mobile Ads SDK internal module of its component graph (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class DependencyModule {
    /** The module's instance (a ModuleDependency). */
    public Object instance;
}
