package BriveVo;

/**
 * Receives another Listener of the same type; returns nothing.
 */
public interface Listener {

    void accept(Listener listener);
}
