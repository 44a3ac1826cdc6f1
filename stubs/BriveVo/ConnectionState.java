// Stand-in for the Mobile Ads SDK internal connection state of its ad cache service client (not rebuilt: play-services-ads is not served; the client never connects).
package BriveVo;

public class ConnectionState {
    public final Object lock = new Object();
    /** Set once the connection callback ran. */
    public boolean connected;
    /** The service client; null when none was built. */
    public Object client;
}
