package BriveVo;

// Runs a task either directly, logging anything it throws, or through AppUtil.runSafely.
public final class RunnableTask implements Runnable {
    public final Runnable task;
    public final String tag;
    public final int kind;
    public RunnableTask(Runnable task, String tag) {
        this.kind = 0;
        this.task = task;
        this.tag = tag;
    }
    public RunnableTask(int kind, Runnable task, String tag) {
        this.kind = kind;
        this.tag = tag;
        this.task = task;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Runnable r;
        String tag;
        switch (kind) {
            case 0:
                r = this.task;
                tag = this.tag;
                try {
                    r.run();
                    return;
                } catch (Exception|Error e) {
                    CrashReporter.logError(tag.concat("出錯（沒接住的）"), e);
                    return;
                }

            case 1:
                r = this.task;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
                return;
            case 2:
                r = this.task;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
                return;
            default:
                r = this.task;
                tag = this.tag;
                AppUtil.runSafely(r, tag);
        }
    }
}
