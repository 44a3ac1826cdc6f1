package BriveVo;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class CapRepository implements FutureSource {
    public final File cacheDir;
    public final Fetcher decoder;
    public final ExecutorService executor;
    public final EventLogger logger;
    public final Fetcher mapper;
    public final Provider2 metaReader;
    public final Provider2 parser;
    public final Fetcher raw;
    public final Fetcher rawReader;

    public CapRepository(Fetcher fetcher, Fetcher fetcher2, Provider2 provider2, Fetcher fetcher3, Fetcher fetcher4, Provider2 provider22, File file, ExecutorService executorService, EventLogger eventLogger) {
        this.rawReader = fetcher;
        this.decoder = fetcher2;
        this.metaReader = provider2;
        this.mapper = fetcher3;
        this.raw = fetcher4;
        this.parser = provider22;
        this.cacheDir = file;
        this.executor = executorService;
        this.logger = eventLogger;
    }

    @Override
    public final AdResult fetchMerged(ForecastMessage forecastMessage, byte[] bytes, byte[] bytes2) {
        TaskFuture future = ((Fetcher) this.parser.get()).fetch(bytes);
        EventLogger eventLogger = this.logger;
        eventLogger.log(15307, future);
        TaskFuture future2 = this.raw.fetch(bytes2);
        eventLogger.log(15305, future2);
        AdResult[] futures = {future, future2};
        return FeatureFlags.transformAsync(FutureWrapper.wrap(new JoinedFutures(CollectionUtils4.asList(futures), true)), new FutureMapper(this, forecastMessage, 1), SameThreadExecutor.INSTANCE);
    }

    @Override
    public final AdResult fetch(ForecastMessage forecastMessage, byte[] bytes) {
        TaskFuture future = this.raw.fetch(bytes);
        this.logger.log(15305, future);
        return FeatureFlags.transformAsync(FutureWrapper.wrap(future), new FutureMapper(this, forecastMessage, 0), SameThreadExecutor.INSTANCE);
    }

    @Override
    public final AdResult load() {
        return FeatureFlags.submit(new RepositoryTask(9, this), this.executor);
    }

    @Override
    public final AdResult getResult() {
        Fetcher fetcher = this.rawReader;
        RepositoryTask repositoryTask = new RepositoryTask(6, fetcher);
        PendingFuture pendingFuture = FeatureFlags.catching(FutureWrapper.wrap(FeatureFlags.submit(repositoryTask, fetcher.executor)), new RepositoryFunction(13, this), SameThreadExecutor.INSTANCE);
        this.logger.log(15314, pendingFuture);
        return pendingFuture;
    }

    @Override
    public final TaskFuture loadRaw() {
        Fetcher fetcher = this.rawReader;
        RepositoryTask repositoryTask = new RepositoryTask(6, fetcher);
        TaskFuture future = FeatureFlags.submit(repositoryTask, fetcher.executor);
        this.logger.log(15302, future);
        return future;
    }
}
