// Stand-in for the Mobile Ads SDK internal component built from two dependencies of its component graph (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class DependentComponent {
    public final ProvidedDependency dependency;
    public final ModuleDependency moduleDependency;

    public DependentComponent(ProvidedDependency dependency, ModuleDependency moduleDependency) {
        this.dependency = dependency;
        this.moduleDependency = moduleDependency;
    }
}
