// Stand-in for the Mobile Ads SDK internal ad state listener interface (not rebuilt: the SDK is not served; its implementers share no member and nothing calls one through this type, so it declares none; no ad ever fills).
package BriveVo;

public interface AdStateListener {
}
