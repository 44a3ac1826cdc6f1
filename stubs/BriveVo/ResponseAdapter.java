// Stand-in for the androidx.emoji2 internal BackgroundDefaultLoader's wrapping callback (androidx.emoji2 is not served): passes the load result on and then shuts the loader's executor down.
package BriveVo;

import java.util.concurrent.ThreadPoolExecutor;

public final class ResponseAdapter extends NotificationUtils {
    public final NotificationUtils callback;
    public final ThreadPoolExecutor executor;

    public ResponseAdapter(NotificationUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onResult(EmojiCompat.MetadataRepo result) {
        try {
            callback.onResult(result);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onError(Throwable error) {
        try {
            callback.onError(error);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onStart(io.reactivex.disposables.Disposable handle) {
        callback.onStart(handle);
    }
}
