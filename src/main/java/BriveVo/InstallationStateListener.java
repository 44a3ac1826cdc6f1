package BriveVo;

/**
 * Told about each state an installation record reaches, or about a failure. Each method returns
 * true once the listener has what it waited for and can be dropped.
 */
public interface InstallationStateListener {
    boolean onStateReached(InstallationRecord record);

    boolean onException(Exception e);
}
