/*
 * Wraps another WorkerFactory: createWorker hands the delegate's result, the mapper and the
 * callback executor to FeatureFlags.chainFutureWith, while supports defers to the delegate
 * unchanged.
 */
package BriveVo;

public final class ForwardingRequestHandler implements WorkerFactory {

    public final WorkerFactory delegate;
    public final ValueMapper mapper;

    public ForwardingRequestHandler(WorkerFactory delegate, ValueMapper mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public final AdResult createWorker(AdSession3 session, AdConfig2 config) {
        return FeatureFlags.chainFutureWith(delegate.createWorker(session, config), mapper, ExecutorHolder2.callbackExecutor);
    }

    @Override
    public final boolean supports(AdSession3 input, AdConfig2 config) {
        return delegate.supports(input, config);
    }
}
