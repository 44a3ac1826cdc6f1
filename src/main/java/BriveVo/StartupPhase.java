package BriveVo;

/**
 * Startup phases of the main screen, in order: MAIN is reached once the main screen's views and
 * controllers are wired.
 */
public enum StartupPhase {
    MAIN
}
