/*
 * Advances a TaskQueue in two hops: kind 0 submits a kind 1 task to the owner's executor, and kind
 * 1 or any other kind calls the owner's runNext, so runNext runs on that executor.
 */
package BriveVo;

public final class ExecutorTask2 implements Runnable {
    public final int kind;
    public final TaskQueue owner;

    public ExecutorTask2(TaskQueue owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TaskQueue owner = this.owner;
        switch (i) {
            case 0:
                owner.executor.execute(new ExecutorTask2(owner, 1));
                return;
            default:
                owner.runNext();
                return;
        }
    }
}
