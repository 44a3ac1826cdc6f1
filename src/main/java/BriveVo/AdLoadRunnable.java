package BriveVo;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdFetchCallback;

import com.drameto.ads.AdUnitFile;

/**
 * Runs on the banner's thread with a fetched ad unit file. A file that could not be parsed fails
 * the request as "bad_file"; otherwise, while the request is still the current one, the file's
 * unit count is kept as the filled id and the result is reported.
 */
public final class AdLoadRunnable implements Runnable {
    public final AdFetchCallback callback;
    public final int requestId;
    public final AdRequestInfo request;
    public final AdUnitFile file;
    public final int slot;

    public AdLoadRunnable(AdFetchCallback callback, int requestId, AdRequestInfo request, AdUnitFile file, int slot) {
        this.callback = callback;
        this.requestId = requestId;
        this.request = request;
        this.file = file;
        this.slot = slot;
    }

    @Override
    public final void run() {
        AdBannerView2 banner = this.callback.handler;
        if (this.file == null) {
            // handleRequestFailure itself ignores an id that is no longer current.
            banner.handleRequestFailure(this.requestId, "bad_file");
            return;
        }
        // A newer request replaced this one: its result is dropped.
        if (this.requestId != banner.requestId || banner.currentRequest != this.request) {
            return;
        }
        banner.filledRequestId = this.slot;
        banner.reportAdUnitResult(this.request, this.file);
    }
}
