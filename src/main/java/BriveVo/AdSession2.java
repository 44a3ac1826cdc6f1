package BriveVo;

import android.os.Handler;
import android.os.Looper;

/**
 * Rewarded-ad session of one controller; its static handler runs the controllers' retry and
 * reload tasks on the main thread.
 */
public final class AdSession2 {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
