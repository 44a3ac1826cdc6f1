// Stand-in for the Mobile Ads SDK internal enum of query-signal (SCAR) request types (not rebuilt: the SDK is not served; only the value used is named).
package BriveVo;

/** The SCAR request type a signal request was made for. */
public enum RequestType {
    SCAR_REQUEST_TYPE_UNSPECIFIED
}
