// Stand-in for the Mobile Ads SDK internal session of one ad request (not rebuilt: the SDK is not served; no ad ever fills, so no session is ever created).
package BriveVo;

/** The ad request session that ad configs, tracking lists and click payloads belong to. */
public final class AdSession3 {
    public final SessionValue requestHolder = new SessionValue();
    public final SessionValue responseHolder = new SessionValue();
}
