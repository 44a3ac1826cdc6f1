/*
 * Runnable that hands one fixed mode to its CountdownController when run, turning it into one of
 * two applyState calls.
 */
package BriveVo;

public final class DismissTask implements Runnable {
    public final int mode;
    public final CountdownController owner;

    @Override
    public final void run() {
        int mode = this.mode;
        CountdownController owner = this.owner;
        // Mode 0 gives applyState(0, true); any other value gives applyState(6, false).
        switch (mode) {
            case 0:
                owner.applyState(0, true);
                break;
            default:
                owner.applyState(6, false);
        }
    }

    public DismissTask(CountdownController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
