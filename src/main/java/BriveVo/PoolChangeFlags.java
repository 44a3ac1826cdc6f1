package BriveVo;

/** Whether a pool was created or removed since the last report. */
public final class PoolChangeFlags implements Cloneable {
    public boolean poolCreated;
    public boolean poolRemoved;

    @Override
    public PoolChangeFlags clone() {
        try {
            return (PoolChangeFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
