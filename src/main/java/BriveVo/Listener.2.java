package BriveVo;

/**
 * The callback receives a Listener, not a data value.
 */
public interface Listener {
    void onResult(Listener listener);
}
