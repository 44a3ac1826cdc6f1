// Stand-in for the Mobile Ads SDK internal request parameters of an ad request config (not rebuilt: the SDK is not served; no member is called).
package BriveVo;

/** The parameters of one ad request. */
public final class RequestParameters {
}
