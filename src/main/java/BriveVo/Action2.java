package BriveVo;

/**
 * A callback without parameters.
 */
public interface Action2 {
    /**
     * Executes the callback.
     */
    void execute();
}
