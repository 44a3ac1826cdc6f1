package BriveVo;

/**
 * Receives another Listener of the same type; returns nothing.
 * The callback receives a Listener, not a data value; onResult is the same call under another name.
 */
public interface Listener {

    void accept(Listener listener);

    default void onResult(Listener listener) {
        accept(listener);
    }
}
