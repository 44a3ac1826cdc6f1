package BriveVo;

/**
 * Holds the callback (an AdCallbackTarget) that an adapter's binder callbacks forward to.
 */
public final class AdCallbackHolder {
    public Object target;
}
