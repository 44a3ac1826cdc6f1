// Stand-in for the Mobile Ads SDK internal remote listener told about a native custom format ad (not rebuilt: the SDK is not served; no ad ever fills, so it is never called).
package BriveVo;

import android.os.IInterface;

/** Gets the custom format ad the call is about; NativeAdClickProxy sends it across the binder. */
public interface INativeAdClickListener extends IInterface {
    void onAdClick(CustomFormatAdSource customFormatAdSource);
}
