// Stand-in for the Mobile Ads SDK internal buffer of pings that ran out of attempts (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class PingBuffer {
    public final PingStore store = new PingStore();
}
