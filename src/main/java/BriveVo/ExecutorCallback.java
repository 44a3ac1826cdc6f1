package BriveVo;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A call whose enqueue callbacks run on the given executor (Retrofit's ExecutorCallbackCall, which
 * Retrofit keeps package-private). Everything else goes to the wrapped call.
 */
public final class ExecutorCallback implements Call {
    public final Executor callbackExecutor;
    public final Call delegate;

    public ExecutorCallback(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback callback) {
        delegate.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                callbackExecutor.execute(() -> {
                    // A call cancelled meanwhile reports the cancellation instead of the response.
                    if (delegate.isCanceled()) {
                        callback.onFailure(ExecutorCallback.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCallback.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCallback.this, t));
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public Call clone() {
        return new ExecutorCallback(callbackExecutor, delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
