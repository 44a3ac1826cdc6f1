package BriveVo;

public final class OneShotTrigger extends BaseFuture {
    /**
     * The argument is ignored. Only the first caller, while the value is still null, stores
     * nullSentinel (the value null) and completes the future.
     */
    public final boolean tryComplete(Object obj) {
        if (atomicHelper.casValue(this, null, nullSentinel)) {
            complete(this);
            return true;
        }
        return false;
    }
}
