package BriveVo;

/**
 * onStateChanged carries no payload, so listeners must read the new state themselves.
 */
public interface StateListener {
    void onStateChanged();

    // The change dispatched with the ConfigHolder2 it carries (from the piece StateListener.2;
    // its bare notifyChanged is onStateChanged above).
    void dispatchEvent(ConfigHolder2 holder);
}
