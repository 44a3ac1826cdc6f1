// Stand-in for the Mobile Ads SDK internal settings of its ad loaders (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** The settings an ad loader is created with. */
public final class SdkSettings {
}
