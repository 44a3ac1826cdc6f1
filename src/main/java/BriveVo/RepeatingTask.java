/*
 * Runnable whose kind chooses the action: kinds 0 and 1 call owner.process directly, and any other
 * kind queues a new task on the owner's executor so process runs there.
 */
package BriveVo;

public final class RepeatingTask implements Runnable {
    public final SignalRequestConfig owner;
    public final int kind;

    public RepeatingTask(SignalRequestConfig owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                owner.process();
                break;
            case 1:
                owner.process();
                break;
            default:
                owner.getClass();
                // The queued task uses kind 1, so it calls process instead of queueing yet again.
                RepeatingTask task = new RepeatingTask(owner, 1);
                owner.executor.execute(task);
                break;
        }
    }
}
