// Stand-in for the Mobile Ads SDK internal view that follows its window's visibility (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface VisibilityAwareView {
    void onWindowVisibilityChanged(int visibility);
}
