// Stand-in for the Mobile Ads SDK internal playback session service implementation of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public class SessionServiceImpl {
    /** The service this implementation belongs to; its tracker counts the sessions. */
    public SessionServiceImpl owner;
    public SessionTracker tracker;
}
