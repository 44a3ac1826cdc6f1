// Stand-in for the Mobile Ads SDK internal media request a playback controller tracks (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever played).
package BriveVo;

public class TrackedRequest {
    /** The request's internal state holder (a RequestStateHolder). */
    public Object internalState;
}
