// Stand-in for the Mobile Ads SDK internal holder of a media request's active state (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever played).
package BriveVo;

public class RequestStateHolder {
    public final Object lock = new Object();
    public RequestState activeState;
}
