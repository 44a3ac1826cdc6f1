package BriveVo;

/**
 * Moves its content by a scroll offset and keeps the progress state that TaskQueue's scroll
 * progress role (setScrollProgress) updates. How the offset is applied is up to the subclass.
 */
public abstract class ScrollController {
    public final State state = new State();
    /** The current offset, re-applied after every progress change. */
    public int offset;

    public abstract void applyOffset(int offset);

    /** What the controller shows: its progress state. */
    public static final class State {
        public ProgressState progressState;
    }
}
