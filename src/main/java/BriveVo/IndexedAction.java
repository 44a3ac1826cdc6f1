package BriveVo;

/**
 * An action slot chosen by kind. buildWorkerConfig creates one of kind 14 without using it (the
 * first commit's line); only the constructor is called.
 */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
