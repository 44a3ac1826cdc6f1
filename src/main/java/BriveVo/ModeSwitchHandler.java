package BriveVo;

/**
 * Runs one of two paths picked by a mode (TaskRunnable's mode-switch job: mode 0 runs the
 * primary path, any other mode the secondary one).
 */
public interface ModeSwitchHandler {
    void runPrimary();

    void runSecondary();
}
