/*
 * Wraps one runnable so it can be submitted either as a Callable or as a Runnable. The mode chosen
 * at construction decides how run handles failures.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;

import java.util.concurrent.Callable;

/**
 * Runs the runnable and returns TRUE in every mode. An exception from run propagates out of call
 * instead of yielding a result.
 * As a Runnable it runs a task either directly, logging anything it throws, or through
 * AppUtil.runSafely.
 */
public final class RunnableTask implements Callable, Runnable {
    public final Runnable runnable;
    public final int mode;
    public final String tag;

    /**
     * Constructor without a tag. tag stays null, and run passes it on as it is in modes 1 and
     * above.
     */
    public RunnableTask(int i, Runnable runnable) {
        this.mode = i;
        this.runnable = runnable;
        this.tag = null;
    }

    /**
     * Mode 0 with a tag: run catches any failure itself and reports it under that tag.
     */
    public RunnableTask(Runnable task, String tag) {
        this.mode = 0;
        this.runnable = task;
        this.tag = tag;
    }

    public RunnableTask(int kind, Runnable task, String tag) {
        this.mode = kind;
        this.tag = tag;
        this.runnable = task;
    }

    @Override
    public final void run() {
        // Each branch reads the same two fields. Only the helper that handles failures differs.
        int kind = this.mode;
        Runnable r;
        String tag;
        switch (kind) {
            case 0:
                r = this.runnable;
                tag = this.tag;
                try {
                    r.run();
                    return;
                } catch (Exception|Error e) {
                    // The report text is the tag followed by a fixed suffix.
                    AppUtil.reportSafely(tag.concat("出錯（沒接住的）"), e);
                    return;
                }

            // Modes 1, 2 and any other value all hand the runnable and tag to AppUtil.runSafely.
            case 1:
                r = this.runnable;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
                return;
            case 2:
                r = this.runnable;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
                return;
            default:
                r = this.runnable;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
        }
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
