package BriveVo;

/**
 * An on/off state of a kind. Kind 6 (DeviceUtils.DEFAULT_POLICY) is the ad measurement SDK's
 * activation, which an ad session checks before it starts; the list pages each hold one of kind 0,
 * which stays off.
 */
public final class IntervalPolicy {
    public final int kind;
    public boolean activated;

    public IntervalPolicy() {
        this(0);
    }

    public IntervalPolicy(int kind) {
        this.kind = kind;
    }
}
