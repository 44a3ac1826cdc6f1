/*
 * Supplies the listener held by LoadOptions in one of two shapes picked by kind. Kind 0 returns a
 * ListenerExecutorPair on CacheConstants.EXECUTOR, substituting NoOpCallbacks when no listener is
 * set; any other kind returns the listener itself, which may be null.
 */
package BriveVo;

public final class ServiceSupplier2 implements AggregateSupplier {
    public final int kind;
    public final LoadOptions holder;

    public ServiceSupplier2(LoadOptions holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        LoadOptions holder = this.holder;
        switch (kind) {
            case 0:
                AdListenerDelegate listener = (AdListenerDelegate) holder.listener;
                return listener != null
                        ? new ListenerExecutorPair(listener, CacheConstants.EXECUTOR)
                        : new ListenerExecutorPair(new NoOpCallbacks(), CacheConstants.EXECUTOR);
            default:
                return (AdListenerDelegate) holder.listener;
        }
    }
}
