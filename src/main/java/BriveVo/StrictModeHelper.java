/*
 * Calls permitUnsafeIntentLaunch on the given VM policy builder and returns the builder for
 * chaining.
 */
package BriveVo;

import android.os.StrictMode;

public abstract class StrictModeHelper {
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }
}
