/*
 * Wraps a callback and shuts down its thread pool once a terminal result or error has been
 * delivered. The finally blocks make shutdown happen even when the wrapped callback throws.
 * onStart is only forwarded and leaves the pool running.
 */
package BriveVo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAwareCallback extends NotificationUtils {
    public final NotificationUtils delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAwareCallback(NotificationUtils notificationUtils, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = notificationUtils;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onResult(EmojiCompat.MetadataRepo responseCallback) {
        try {
            this.delegate.onResult(responseCallback);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onStart(io.reactivex.disposables.Disposable handle) {
        this.delegate.onStart(handle);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.delegate.onError(th);
        } finally {
            this.executor.shutdown();
        }
    }
}
