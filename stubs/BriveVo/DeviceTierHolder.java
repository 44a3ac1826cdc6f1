// Stand-in for the Mobile Ads SDK internal holder of the device tier manager (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.nonagon.devicetier.DeviceTierManager;

public final class DeviceTierHolder {
    public final DeviceTierManager manager;

    public DeviceTierHolder(DeviceTierManager manager) {
        this.manager = manager;
    }
}
