// Stand-in for the Mobile Ads SDK internal ad response event (not rebuilt: play-services-ads is not served; no ad ever fills, so no response ever arrives).
package BriveVo;

/** One ad response; payload.slot is the ad slot the server filled. */
public final class SignalEvent {
    /** The server's part of the response. */
    public static final class Payload {
        public final Object slot;

        public Payload(Object slot) {
            this.slot = slot;
        }
    }

    public final Payload payload;

    public SignalEvent(Payload payload) {
        this.payload = payload;
    }
}
