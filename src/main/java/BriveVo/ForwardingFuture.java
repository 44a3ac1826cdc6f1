package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Base of a future that forwards its calls to another object (Guava's ForwardingListenableFuture
 * role): the subclass names that object in getDelegate and forwards each call to it.
 */
public abstract class ForwardingFuture implements ListenableFuture {
    public abstract Object getDelegate();

    /** Describes the delegate, not this wrapper. */
    @Override
    public String toString() {
        return getDelegate().toString();
    }
}
