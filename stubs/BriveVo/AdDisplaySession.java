// Stand-in for the Mobile Ads SDK internal loaded app open ad (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever made).
package BriveVo;

/**
 * A loaded app open ad as AppOpenAdImpl holds it: started when loaded, timed while shown, told how
 * and after how long it closed, released when replaced and destroyed with its ad manager.
 */
public class AdDisplaySession extends LoadedAd {
    /** Auto-close delay in ms once shown; zero or less means none. */
    public int adSlot;
    /** The ad's host, which learns the ad manager the ad belongs to. */
    public final Host session = new Host();
    public boolean started;
    public boolean released;
    public boolean destroyed;
    /** The last close reported: its reason and the time shown (ms, -1 when unknown). */
    public int closeReason;
    public long shownMillis = -1L;

    public AdDisplaySession(String adUnit, String responseId) {
        super(adUnit, responseId);
    }

    public void start() {
        started = true;
    }

    public void release() {
        released = true;
    }

    public void destroy2() {
        destroyed = true;
    }

    public void reportClosed(int reason, long shownMillis) {
        this.closeReason = reason;
        this.shownMillis = shownMillis;
    }

    /** The ad's host view side; attach records the owning ad manager. */
    public static final class Host {
        public Object owner;

        public void attach(Object owner) {
            this.owner = owner;
        }
    }
}
