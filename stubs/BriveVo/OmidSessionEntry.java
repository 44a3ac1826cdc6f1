// Stand-in for the Mobile Ads SDK internal entry of one Open Measurement JS session (not rebuilt: play-services-ads is not served; no ad ever fills, so no session ever starts).
package BriveVo;

/** One session; delegate is its OmidJsSessionService. */
public final class OmidSessionEntry {
    public final Object delegate;

    public OmidSessionEntry(Object delegate) {
        this.delegate = delegate;
    }
}
