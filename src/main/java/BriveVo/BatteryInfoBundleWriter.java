/*
 * Stores battery level and charging state in a battery bundle nested under device in the result
 * Bundle.
 */
package BriveVo;

import android.os.Bundle;

public final class BatteryInfoBundleWriter
implements ResultCallback8 {
    public final double batteryLevel;
    public final boolean charging;

    public BatteryInfoBundleWriter(double batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    @Override
    public final void onResult(Object target) {
        Bundle bundle = (Bundle)target;
        // Each nested bundle is put back under its key, so the device/battery path exists
        // afterwards whether or not it was there before.
        Bundle deviceBundle = AppUtils.getOrCreateBundle("device", bundle);
        bundle.putBundle("device", deviceBundle);
        Bundle batteryBundle = AppUtils.getOrCreateBundle("battery", deviceBundle);
        deviceBundle.putBundle("battery", batteryBundle);
        batteryBundle.putBoolean("is_charging", this.charging);
        batteryBundle.putDouble("battery_level", this.batteryLevel);
    }
}
