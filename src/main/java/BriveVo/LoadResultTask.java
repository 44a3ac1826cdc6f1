package BriveVo;

import com.drameto.ads.AdLoadCallback2;

/**
 * Hands a banner's ad-system answer back on the main thread: kind 0 a failed load (the value is
 * the reason), kind 1 a unit switched off (the value is the file version), which ends the request
 * without showing anything.
 */
public final class LoadResultTask implements Runnable {
    public final int requestId;
    public final int kind;
    public final AdLoadCallback2 callback;
    public final Object value;

    public LoadResultTask(int requestId, int kind, AdLoadCallback2 callback, Object value) {
        this.requestId = requestId;
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.container.handleRequestFailure(requestId, (String) value);
                return;
            default:
                callback.container.onRequestNotShown(requestId, (Integer) value);
        }
    }
}
