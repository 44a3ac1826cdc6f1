package BriveVo;

import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;

/**
 * Posted to the main thread when a server registration started from the alert readiness screen
 * has finished (ActionRunner kind 0). The screen leaves its "registering" state and evaluates its
 * verdict again, which reads the registration state PushRegistration has stored. shouldRetry and
 * isFailed are the flags the registration reported.
 */
public final class AlertReadinessUpdate implements Runnable {
    public final AlertReadinessActivity activity;
    public final boolean shouldRetry;
    public final boolean isFailed;

    public AlertReadinessUpdate(AlertReadinessActivity activity, boolean shouldRetry, boolean isFailed) {
        this.activity = activity;
        this.shouldRetry = shouldRetry;
        this.isFailed = isFailed;
    }

    @Override
    public final void run() {
        this.activity.registering = false;
        this.activity.refreshVerdict();
    }
}
