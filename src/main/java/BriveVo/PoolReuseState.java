package BriveVo;

/** Whether a pool's entries were reused since the last report, and how many times. */
public final class PoolReuseState implements Cloneable {
    public boolean flagged;
    public int count;

    @Override
    public PoolReuseState clone() {
        try {
            return (PoolReuseState) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
