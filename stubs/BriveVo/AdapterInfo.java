// Stand-in for the Mobile Ads SDK internal description of an initialized mediation adapter (not rebuilt: the SDK is not served; no adapter is ever initialized).
package BriveVo;

import com.google.android.gms.internal.ads.zzbyi;

public class AdapterInfo {
    public final String name;
    public final zzbyi adapterVersion;
    public final zzbyi sdkVersion;

    public AdapterInfo(String name, zzbyi adapterVersion, zzbyi sdkVersion) {
        this.name = name;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
