// Stand-in for the Mobile Ads SDK internal holder a waiting thread reads a JavaScript-engine answer from (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class QueryTarget {
    public String value;
    public String label;
    public Object data;
}
