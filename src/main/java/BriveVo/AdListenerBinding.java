package BriveVo;

/**
 * Binds an ad listener to the listener slot of an ad: attachListener puts it in, clearListener
 * takes it out.
 */
public interface AdListenerBinding {
    void clearListener();

    void attachListener(ListenerBase listener);
}
