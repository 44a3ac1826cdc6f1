package BriveVo;

/**
 * Carries no payload, so listeners must read the new state themselves.
 */
public interface StateListener {
    void onStateChanged();
}
