/*
 * Supplies the asynchronous loads and fetches behind FutureSource, each returning an AdResult
 * future and logging it under a fixed event code. fetch and fetchMerged first fetch raw bytes, the
 * merged form also fetching a second byte array through the parser-provided fetcher, then chain
 * into FutureMapper, which fetches mapped data for the request. load, getResult and loadRaw submit
 * StoredPartTask callables to an executor, and only getResult adds an exception fallback.
 */
package BriveVo;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

public final class CapRepository implements FutureSource {
    public final File cacheDir;
    public final Fetcher decoder;
    public final ExecutorService executor;
    public final AdEventLogger logger;
    public final Fetcher mapper;
    public final Provider2 metaReader;
    public final Provider2 parser;
    public final Fetcher raw;
    public final Fetcher rawReader;

    public CapRepository(Fetcher fetcher, Fetcher fetcher2, Provider2 provider2, Fetcher fetcher3, Fetcher fetcher4, Provider2 provider22, File file, ExecutorService executorService, AdEventLogger eventLogger) {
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
        // parser is a provider, so a fetcher is obtained from it on every call rather than held as
        // a field.
        AdResult future = ((Fetcher) this.parser.get()).fetch(bytes);
        AdEventLogger eventLogger = this.logger;
        eventLogger.log(15307, future);
        AdResult future2 = this.raw.fetch(bytes2);
        eventLogger.log(15305, future2);
        AdResult[] futures = {future, future2};
        // The kind 1 mapper starts only after both joined futures complete, and it is chained with
        // DirectExecutor.
        return FeatureFlags.chainFuture(new JoinedFutures(Arrays.asList(futures), true), new FutureMapper(this, forecastMessage, 1), DirectExecutor.INSTANCE);
    }

    @Override
    public final AdResult fetch(ForecastMessage forecastMessage, byte[] bytes) {
        AdResult future = this.raw.fetch(bytes);
        this.logger.log(15305, future);
        return FeatureFlags.chainFuture(future, new FutureMapper(this, forecastMessage, 0), DirectExecutor.INSTANCE);
    }

    @Override
    public final AdResult load() {
        // Runs on the repository's own executor, while getResult and loadRaw use the rawReader's
        // executor.
        return FeatureFlags.submitCallable(new StoredPartTask(9, this), this.executor);
    }

    @Override
    public final AdResult getResult() {
        Fetcher fetcher = this.rawReader;
        StoredPartTask repositoryTask = new StoredPartTask(6, fetcher);
        // Any Exception from the stored read is replaced through StoredPartFallback(13, this);
        // loadRaw runs the same task without this recovery and logs under a different code.
        CatchingFuture pendingFuture = FeatureFlags.transformWithExecutor(FeatureFlags.submitCallable(repositoryTask, fetcher.executor), Exception.class, new StoredPartFallback(13, this), DirectExecutor.INSTANCE);
        this.logger.log(15314, pendingFuture);
        return pendingFuture;
    }

    @Override
    public final AdResult loadRaw() {
        Fetcher fetcher = this.rawReader;
        StoredPartTask repositoryTask = new StoredPartTask(6, fetcher);
        AdResult future = FeatureFlags.submitCallable(repositoryTask, fetcher.executor);
        this.logger.log(15302, future);
        return future;
    }
}
