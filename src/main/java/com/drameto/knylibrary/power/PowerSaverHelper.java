package com.drameto.knylibrary.power;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Reads and requests the app's exemption from battery optimization (Doze), so pushed warnings are
 * not held back while the device sleeps.
 */
public final class PowerSaverHelper {

    /** Whether a package is exempt from battery optimization. */
    public enum WhiteListedInBatteryOptimizations {
        WHITE_LISTED, NOT_WHITE_LISTED, ERROR_GETTING_STATE
    }

    private PowerSaverHelper() {
    }

    public static WhiteListedInBatteryOptimizations getIfAppIsWhiteListedFromBatteryOptimizations(Context context, String packageName) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without the power service the state cannot be read.
        if (pm == null) return WhiteListedInBatteryOptimizations.ERROR_GETTING_STATE;
        return pm.isIgnoringBatteryOptimizations(packageName)
                ? WhiteListedInBatteryOptimizations.WHITE_LISTED
                : WhiteListedInBatteryOptimizations.NOT_WHITE_LISTED;
    }

    /**
     * The system request to exempt packageName. When it is already exempt, null unless
     * alsoWhenWhiteListed is set.
     */
    public static Intent prepareIntentForWhiteListingOfBatteryOptimization(Context context, String packageName, boolean alsoWhenWhiteListed) {
        if (!alsoWhenWhiteListed && getIfAppIsWhiteListedFromBatteryOptimizations(context, packageName) == WhiteListedInBatteryOptimizations.WHITE_LISTED) {
            return null;
        }
        return new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + packageName));
    }
}
