package BriveVo;

/**
 * An event of the main screen's view model. Type 1: the screen was resumed.
 */
public final class ResumeEvent {
    public final int type;

    public ResumeEvent(int type) {
        this.type = type;
    }
}
