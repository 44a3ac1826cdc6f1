// Stand-in for the Mobile Ads SDK internal ad loader component (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** A loader's component (the request runner yields none without the SDK). */
public interface LoaderComponent {
}
