package BriveVo;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;

import java.util.concurrent.Callable;

/**
 * Runs the runnable and returns TRUE in every mode. An exception from run propagates out of call
 * instead of yielding a result.
 */
public final class RunnableTask implements Callable {
    public final Runnable runnable;
    public final int mode;

    public RunnableTask(int i, Runnable runnable) {
        this.mode = i;
        this.runnable = runnable;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                Runnable runnable = this.runnable;
                int i = PermissionManagementActivity.DEFAULT_FLAGS;
                runnable.run();
                return Boolean.TRUE;
            default:
                this.runnable.run();
                return Boolean.TRUE;
        }
    }
}
