// Stand-in for the Mobile Ads SDK internal tracker of an ad view's position on screen (not rebuilt: the SDK is not served; no ad ever fills, so no ad view is ever placed).
package BriveVo;

/** Told where the ad view's top-left corner now is, in screen pixels. */
public interface AdPositionTracker {
    void updatePosition(int left, int top);
}
