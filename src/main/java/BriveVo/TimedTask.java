/*
 * Runnable base holding a delay in milliseconds and a repeating flag, both changeable after
 * construction.
 */
package BriveVo;

public abstract class TimedTask implements Runnable {

    public long delayMillis;
    public boolean repeating;

    public TimedTask(long delay, boolean repeat) {
        this.delayMillis = delay;
        this.repeating = repeat;
    }
}
