// Stand-in for the Mobile Ads SDK internal loader of a native ad's video web view (not rebuilt: the SDK is not served; no native video ad ever loads).
package BriveVo;

public class NativeVideoLoader {
    /** The request configuration the native ad was loaded with. */
    public AdRequestConfig2 adConfig;
}
