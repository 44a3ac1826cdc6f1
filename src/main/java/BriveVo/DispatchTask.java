package BriveVo;

/**
 * A task its scheduler runs when its turn comes: posting it (TaskDispatcher4 kind 1) hands it back
 * to the scheduler, which decides where and when its work runs.
 */
public final class DispatchTask implements Runnable {
    /** Runs the tasks handed to it. */
    public interface Scheduler {
        void dispatch(DispatchTask task);
    }

    public final Scheduler scheduler;
    public final Runnable work;

    public DispatchTask(Scheduler scheduler, Runnable work) {
        this.scheduler = scheduler;
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
