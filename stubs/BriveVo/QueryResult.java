// Stand-in for the Mobile Ads SDK internal answer of a JavaScript-engine query (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills, so none is ever built).
package BriveVo;

public class QueryResult {
    public Object value;
    public Object label;
    public Object data;
}
