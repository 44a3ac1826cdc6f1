package BriveVo;

import android.os.Looper;

/**
 * A shared instance picked by kind (JsonRecord.DEFAULT_INSTANCE is kind 27), and the main-thread
 * test the flag and analytics code uses to keep provider calls off the main thread.
 */
public final class FlagSet {
    public final int kind;

    public FlagSet(int kind) {
        this.kind = kind;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
