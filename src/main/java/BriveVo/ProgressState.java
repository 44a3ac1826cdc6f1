package BriveVo;

/** A progress value from 0 to 1; update redraws for the new value (animated or not). */
public abstract class ProgressState {
    public float progress;

    public abstract void update(boolean animate);
}
