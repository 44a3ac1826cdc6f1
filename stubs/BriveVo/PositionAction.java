// Stand-in for the Mobile Ads SDK internal action on an indexed item (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public interface PositionAction {
    void perform(int index);
}
