package BriveVo;

/**
 * Empty implementation of {@link ListenerInterface}.
 */
public final class NoOpListener implements ListenerInterface {
}
