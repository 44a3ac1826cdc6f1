package BriveVo;

import com.drameto.ads.AdBannerView2;

/**
 * A banner request's timeout: when it fires before the request settled, the request fails as
 * "timeout" (handleRequestFailure ignores a request that is no longer current or already ended).
 */
public final class BannerRunnable implements Runnable {
    public final AdBannerView2 view;
    public final int requestId;
    public final long timeoutMs;

    public BannerRunnable(AdBannerView2 view, int requestId, long timeoutMs) {
        this.view = view;
        this.requestId = requestId;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final void run() {
        if (view.timeoutTask == this) {
            view.timeoutTask = null;
        }
        view.handleRequestFailure(requestId, "timeout");
    }
}
