// Stand-in for the Mobile Ads SDK internal description of one engine request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** What an engine request asks for; its builder writes the request's body. */
public interface RequestSpec {
}
