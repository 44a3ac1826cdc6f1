/*
 * Each produce() call builds an asynchronous chain and returns its last future. The source's
 * current value and enabled flag are read once at the start. A ServiceProviderCall built from that
 * value runs on the config's executor, and its result is mapped by ResultTransform.DEFAULT. The
 * chain may then add failure recovery and ConfigRetry before handing the result to
 * DispatchFunction. A completion listener is attached on this runner's own executor before the
 * future is returned.
 */
package BriveVo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ChainedTaskRunner
        implements ResultProducer
{

    public final PipelineConfig config;
    public final TaskScheduler scheduler;
    public final ExecutorService executor;
    public final ResultHandler handler;
    public final AtomicReference resultRef;
    public final ConfigSource source;

    public ChainedTaskRunner(ConfigSource configSource, PipelineConfig pipelineconfig, ResultHandler resultHandler, ExecutorService executorservice, TaskScheduler taskScheduler)
    {
        resultRef = new AtomicReference();
        source = configSource;
        config = pipelineconfig;
        handler = resultHandler;
        executor = executorservice;
        scheduler = taskScheduler;
    }

    @Override
    public final AdResult produce()
    {
        ConfigSource configSource = source;
        int i = configSource.currentValue();
        boolean flag = configSource.isEnabled();
        PipelineConfig pipelineconfig = config;
        // Both values are snapshots for this call, so the branch below does not change if the
        // source changes while the chain is running.
        ChainableFuture submitted = ChainableFuture.from(FeatureFlags.submit(new ServiceProviderCall(pipelineconfig, i), pipelineconfig.executor));
        ResultTransform transform = ResultTransform.DEFAULT;
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        MappedFuture mapped = FeatureFlags.transform(submitted, transform, directExecutor);
        // when enabled and the value differs from the configured one, recover from failures and retry
        if(flag && i != pipelineconfig.maxAttempts){
            Class objectclass = Throwable.class;
            // Catching Throwable passes every failure of the earlier stages to
            // FailureHandlers.RECOVER before ConfigRetry runs.
            mapped = FeatureFlags.transform(FeatureFlags.catching(ChainableFuture.from(mapped), objectclass, FailureHandlers.RECOVER, directExecutor), new ConfigRetry(pipelineconfig), directExecutor);
        }
        AdResult result = FeatureFlags.transformAsync(ChainableFuture.from(mapped), new DispatchFunction(10, this), directExecutor);
        MultiMapBuilder callback = new MultiMapBuilder(21, this);
        result.addListener(new CallbackRunnable(result, 0, callback), executor);
        return result;
    }
}
