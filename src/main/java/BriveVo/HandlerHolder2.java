package BriveVo;

/**
 * Holds one value under a kind; kind 2 holds the main-thread Handler that AppUtil uses to schedule
 * the ad-free time window update.
 */
public final class HandlerHolder2 {
    public final int kind;
    public final Object value;

    public HandlerHolder2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
