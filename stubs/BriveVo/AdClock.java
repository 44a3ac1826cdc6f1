// Stand-in for the Mobile Ads SDK internal clock an assembled ad times its events with (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad is ever assembled).
package BriveVo;

/** The clock an assembled ad reads its event times from. */
public interface AdClock {
}
