// Stand-in for the Mobile Ads SDK internal optional signal configuration (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever set up).
package BriveVo;

/** The optional configuration whose presence OptionalSignalSource reports. */
public final class SignalConfigSource {
}
