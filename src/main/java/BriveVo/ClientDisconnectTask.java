/*
 * Runnable that cancels its remote client task when run; every mode value makes the same cancel()
 * call, which marks the task cancelled and disconnects it.
 */
package BriveVo;

public final class ClientDisconnectTask implements Runnable {
    public final int mode;
    public final RemoteUrlAndCacheKeyClientTask target;


    public ClientDisconnectTask(RemoteUrlAndCacheKeyClientTask task, int mode) {
        this.mode = mode;
        this.target = task;
    }

    @Override
    public final void run() {
        int action = this.mode;
        RemoteClientBase target = this.target;
        switch (action) {
            case 0:
                target.cancel();
                return;
            default:
                target.cancel();
                return;
        }
    }
}
