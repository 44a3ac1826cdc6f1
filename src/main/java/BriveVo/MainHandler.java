/*
 * Holds one Handler bound to the main looper, created at class load, for posting work to the UI
 * thread.
 */
package BriveVo;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public abstract class MainHandler {
    
    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper());

    static {
        Objects.requireNonNull(mainHandler);
    }
}
