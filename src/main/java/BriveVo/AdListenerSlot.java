package BriveVo;

/**
 * The listener slot of one ad request: the listener attached to it (null when none) and the
 * request's id. Readers and writers lock the slot.
 */
public final class AdListenerSlot {
    public ListenerBase listener;
    public String requestId;
}
