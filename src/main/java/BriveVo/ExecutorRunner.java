/*
 * Runs requests on a given executor, keeping a name and timeout with it for the request runnable.
 */
package BriveVo;

import java.util.concurrent.ExecutorService;

public final class ExecutorRunner {
    public final ExecutorService executor;
    public final String name;
    public final long timeoutMillis;

    public ExecutorRunner(ExecutorService executorService, String name, long timeoutMillis) {
        this.executor = executorService;
        this.name = name;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * The completer and future are linked before execute so the runnable can complete the future.
     * If execute throws, for example because the pool rejects the task, that exception is set on
     * the future, so callers still get a future back.
     */
    public final TaskFuture submit(String endpoint, boolean flag, byte[] body, String contentType) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new ResolvableResult();
        final TaskFuture future = new TaskFuture(completer);
        completer.future = future;
        completer.tag = AdRequestParams.class;
        try {
            this.executor.execute(new RequestRunnable(this, endpoint, completer, flag, contentType, body));
            completer.tag = "";
        } catch (Exception e) {
            future.delegate.setException(e);
        }
        return future;
    }
}
