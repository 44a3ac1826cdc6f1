package BriveVo;

import android.os.SystemClock;

/**
 * One start step of an on-time alert, chosen by kind: 0 plays the sound of the alert's intensity,
 * 1 starts the vibration loop, 2 starts the flash blinking (each only when its switch, the flag,
 * is on); 3 sets the ad time points, the flag telling whether the alert came late.
 */
public final class EewToggleRunnable implements Runnable {
    public final EewCoordinator coordinator;
    public final boolean flag;
    public final int kind;

    public EewToggleRunnable(EewCoordinator coordinator, boolean flag, int kind) {
        this.coordinator = coordinator;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EewCoordinator c = coordinator;
        switch (kind) {
            case 0:
                if (flag && c.mapSettings != null && c.processedData != null) {
                    c.mapSettings.playForIntensity(c.processedData.getIntensityScale());
                }
                return;
            case 1:
                DelayedHandler vibration = c.flashlightController;
                if (flag && vibration != null) {
                    // The first burst runs at once.
                    vibration.pending = true;
                    vibration.endTime = SystemClock.elapsedRealtime();
                    vibration.schedule();
                }
                return;
            case 2:
                if (flag && c.alertComponents != null) {
                    c.alertComponents.setFlashEnabled(true);
                }
                return;
            default:
                c.updateBroadcastTimes(flag);
        }
    }
}
