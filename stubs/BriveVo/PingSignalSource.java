// Stand-in for the Mobile Ads SDK internal source of the signal token attached to pings (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class PingSignalSource {
    /** The current token; none without the SDK. */
    public SignalToken token;
}
