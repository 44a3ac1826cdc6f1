// Stand-in for the Mobile Ads SDK internal holder of an assembled ad's size (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad is ever assembled).
package BriveVo;

/** The size an assembled ad is laid out at. */
public interface AdSizeSpec {
}
