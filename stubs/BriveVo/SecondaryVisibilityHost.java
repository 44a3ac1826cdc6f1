// Stand-in for the Mobile Ads SDK internal holder of a visibility-tracked ad view (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class SecondaryVisibilityHost {
    public VisibilityAwareView trackedView;
}
