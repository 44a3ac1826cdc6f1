// Stand-in for the Mobile Ads SDK internal listener that releases a remote-client task (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Added to a remote-client task's result: once the result is in, the task is cancelled (client disconnected). */
public final class DisconnectRunnable implements Runnable {
    public final int kind;
    public final RemoteClientBase task;

    public DisconnectRunnable(int kind, RemoteClientBase task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        task.cancel();
    }
}
