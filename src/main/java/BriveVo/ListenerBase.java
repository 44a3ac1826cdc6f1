package BriveVo;

/**
 * An ad listener that can sit in a listener slot: onAttached runs once it is in the slot, and
 * config carries the id of the ad request it listens for.
 */
public abstract class ListenerBase {
    public final RequestConfig config = new RequestConfig();

    public abstract void onAttached();

    /** The ad request a listener listens for. */
    public static final class RequestConfig {
        public String requestId;
    }
}
