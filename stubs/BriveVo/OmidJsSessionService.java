// Stand-in for the Mobile Ads SDK internal Open Measurement JS session service (not rebuilt: play-services-ads is not served; no ad ever fills, so no session ever starts).
package BriveVo;

/** The service a WebView's script talks to as "omidJsSessionService"; listener hears its session's messages, start and stop. */
public final class OmidJsSessionService {
    public final SessionListener listener;

    public OmidJsSessionService(SessionListener listener) {
        this.listener = listener;
    }
}
