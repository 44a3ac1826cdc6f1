package BriveVo;

public final class OneShotTrigger extends BaseFuture {
    /**
     * The argument is ignored. Only the first caller, while the value is still null, stores
     * completedValue and releases waiters.
     */
    public final boolean tryComplete(Object obj) {
        if (atomicHelper.compareAndSetValue(this, null, completedValue)) {
            releaseWaiters(this);
            return true;
        }
        return false;
    }
}
