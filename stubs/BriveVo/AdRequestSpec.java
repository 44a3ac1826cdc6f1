// Stand-in for the Mobile Ads SDK internal ad request spec: the ad unit and the WebView size it asks for (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

import com.google.android.gms.ads.internal.client.zzr;

public class AdRequestSpec {
    public zzr webViewSpec;
    public String adUnitId;
}
