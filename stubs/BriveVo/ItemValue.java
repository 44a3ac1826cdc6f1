// Stand-in for the Mobile Ads SDK internal value a ValueOwner provides (not rebuilt: play-services-ads is not served; no ad ever fills, so no component is ever built).
package BriveVo;

/** The value a component module provides. */
public interface ItemValue {
}
