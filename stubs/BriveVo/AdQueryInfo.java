// Stand-in for the Mobile Ads SDK internal request info an adapter status is reported under (not rebuilt: the SDK is not served; no request is ever made).
package BriveVo;

public class AdQueryInfo {
    /** The server's query id of the ad request ("gqi"). */
    public String queryId;
}
