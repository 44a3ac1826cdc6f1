// Stand-in for the Mobile Ads SDK internal stored ping (kind, time, response, url) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class PingRecord {
    public final int kind;
    public final long time;
    public final String response;
    public final String url;

    public PingRecord(int kind, long time, String response, String url) {
        this.kind = kind;
        this.time = time;
        this.response = response;
        this.url = url;
    }
}
