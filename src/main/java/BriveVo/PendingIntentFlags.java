package BriveVo;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Constants only; a value of 0 leaves OR-combined flags unchanged.
 */
public abstract class PendingIntentFlags {
    // FLAG_MUTABLE exists only from API 31 (S); older versions get no extra flag
    public static final int MUTABLE_FLAG =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_MUTABLE
                    : 0;
}
