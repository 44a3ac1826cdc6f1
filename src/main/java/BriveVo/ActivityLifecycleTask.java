/*
 * Defers one activity lifecycle notification to the host's listener. The constructor records the
 * activity and a numeric kind, and doWork maps that kind to one listener callback: 0 started, 1
 * resumed, 2 paused, 3 stopped, and any other value destroyed. Each callback receives the activity
 * passed through zzdd.zza together with elapsedStart, a field inherited from TimedRunnable.
 */
package BriveVo;

import android.app.Activity;

import com.google.android.gms.internal.measurement.zzdd;

public final class ActivityLifecycleTask extends TimedRunnable {
    public final int kind;
    public final Activity activity;
    public final ScionLifecycleCallbacks owner;

    public ActivityLifecycleTask(ScionLifecycleCallbacks owner, Activity activity, int kind) {
        super((ScionHost) owner.host, true);
        this.kind = kind;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void doWork() {
        // Any kind outside 0 to 3, including negative values, falls through to the destroyed
        // callback.
        switch (kind) {
            case 0:
                // The listener is read from the host when the task runs, not captured at
                // construction, so a listener set after the task was created is still used.
                ScionListener listener = ((ScionHost) owner.host).listener;
                JsonParser.checkNotNull(listener);
                listener.onActivityStartedByScionActivityInfo(zzdd.zza(activity), elapsedStart);
                break;
            case 1:
                ScionListener listener1 = ((ScionHost) owner.host).listener;
                JsonParser.checkNotNull(listener1);
                listener1.onActivityResumedByScionActivityInfo(zzdd.zza(activity), elapsedStart);
                break;
            case 2:
                ScionListener listener2 = ((ScionHost) owner.host).listener;
                JsonParser.checkNotNull(listener2);
                listener2.onActivityPausedByScionActivityInfo(zzdd.zza(activity), elapsedStart);
                break;
            case 3:
                ScionListener listener3 = ((ScionHost) owner.host).listener;
                JsonParser.checkNotNull(listener3);
                listener3.onActivityStoppedByScionActivityInfo(zzdd.zza(activity), elapsedStart);
                break;
            default:
                ScionListener listener4 = ((ScionHost) owner.host).listener;
                JsonParser.checkNotNull(listener4);
                listener4.onActivityDestroyedByScionActivityInfo(zzdd.zza(activity), elapsedStart);
                break;
        }
    }
}
