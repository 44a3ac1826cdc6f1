// Stand-in for the Mobile Ads SDK internal launcher of a full-screen ad overlay (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

import android.content.Context;

public interface AdOverlayLauncher {
    void showOverlay(boolean overlayOption, Context context, OverlayShowListener showListener);

    AdResponseConfig zzb();
}
