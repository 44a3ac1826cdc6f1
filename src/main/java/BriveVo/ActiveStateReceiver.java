package BriveVo;

/**
 * Takes the active flag that DelegatingListener forwards from each layout event.
 */
public interface ActiveStateReceiver {
    void setActive(boolean active);
}
