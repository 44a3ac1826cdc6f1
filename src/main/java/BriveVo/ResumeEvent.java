package BriveVo;

/**
 * An event of the main screen's view model. Type 1: the screen was resumed; type 3: the home
 * page scrolled to the position in value.
 */
public final class ResumeEvent {
    public final int type;
    /** The scroll position of a type 3 event. */
    public int value;

    public ResumeEvent(int type) {
        this.type = type;
    }
}
