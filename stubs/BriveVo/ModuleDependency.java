// Stand-in for the Mobile Ads SDK internal dependency supplied by a module of its component graph (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class ModuleDependency {
}
