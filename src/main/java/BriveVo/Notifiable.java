package BriveVo;

/**
 * Hears an action signal; ActionDispatcher chains two of them so both hear the same signal.
 */
public interface Notifiable {
    void notifyBoth(ActionSignal action);
}
