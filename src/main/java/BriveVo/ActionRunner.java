package BriveVo;

import com.drameto.TaiwanWeatherInformation.preference.AlertReadinessActivity;

public final class ActionRunner {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 posts an AlertReadinessUpdate with both flags. Other kinds ignore the flags and run
     * the wrapped task on the calling thread.
     */
    public final void execute(boolean first, boolean second) {
        switch (this.kind) {
            case 0:
                AlertReadinessActivity activity = (AlertReadinessActivity) this.target;
                Dispatcher2.post(new AlertReadinessUpdate(activity, first, second));
                return;
            default:
                Runnable action = (Runnable) this.target;
                action.run();
                return;
        }
    }
}
