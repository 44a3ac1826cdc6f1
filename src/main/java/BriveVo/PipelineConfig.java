package BriveVo;

import java.util.concurrent.ExecutorService;

/**
 * maxAttempts is read from baselineValue only once, at construction, so later changes in the
 * PipelineConfigSource are not seen here.
 */
public final class PipelineConfig
{
    public final TaskScheduler scheduler;
    public final Provider2 fetchFunction;
    public final Provider2 parseFunction;
    public final Provider2 storeFunction;
    public final ExecutorService executor;
    public final int maxAttempts;

    public PipelineConfig(Provider2 provider2, Provider2 provider2_1, Provider2 provider2_2, PipelineConfigSource configSource, ExecutorService executorservice, TaskScheduler taskScheduler)
    {
        fetchFunction = provider2;
        parseFunction = provider2_1;
        storeFunction = provider2_2;
        executor = executorservice;
        scheduler = taskScheduler;
        maxAttempts = configSource.baselineValue();
    }
}
