package BriveVo;

import com.drameto.ads.AdLoadCallback2;

/**
 * A banner's unit file could not be used: code 0 the body could not be parsed, code 1 arranging
 * its candidates failed. Either way the request fails as "bad_file" on the main thread.
 */
public final class LoadFailureTask implements Runnable {
    public final AdLoadCallback2 callback;
    public final int requestId;
    public final int code;

    public LoadFailureTask(AdLoadCallback2 callback, int requestId, int code) {
        this.callback = callback;
        this.requestId = requestId;
        this.code = code;
    }

    @Override
    public final void run() {
        callback.container.handleRequestFailure(requestId, "bad_file");
    }
}
