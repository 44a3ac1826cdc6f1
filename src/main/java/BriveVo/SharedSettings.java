package BriveVo;

import android.content.Context;
import android.os.PowerManager;

/**
 * The partial wake lock held while a wakeful service intent runs (FeatureFlags.startWakefulService
 * and completeWakefulIntent). When reference counted, each acquire needs its own release.
 */
public final class SharedSettings {
    public final Object lock = new Object();
    public boolean referenceCounted;
    public final PowerManager.WakeLock wakeLock;

    public SharedSettings(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    /** Held for a minute at most, so a service that never completes its intent cannot keep it. */
    public void acquire() {
        synchronized (this.lock) {
            this.wakeLock.setReferenceCounted(this.referenceCounted);
            this.wakeLock.acquire(60000L);
        }
    }

    /** A lock the timeout already released is left alone. */
    public void release() {
        synchronized (this.lock) {
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
