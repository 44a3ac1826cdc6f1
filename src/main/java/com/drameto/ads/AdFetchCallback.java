/*
 * Receives the result of one ad unit fetch. On success it parses the body, saves any parsed unit
 * under the request id and posts a load step to the banner view. On failure it posts a failure
 * step with a reason.
 */
package com.drameto.ads;

import BriveVo.AdLoadRunnable;
import BriveVo.AdRequestInfo;
import BriveVo.AdSlotConfigs;
import BriveVo.ResultCallback10;
import BriveVo.TaskRunnable2;

import android.os.SystemClock;

public final class AdFetchCallback implements ResultCallback10 {
    public final AdRequestInfo request;
    public final AdBannerView2 handler;
    public final int requestId;
    public final int slot;
    public final long startedAt;
    public final long timeoutMs;

    public AdFetchCallback(AdBannerView2 view, AdRequestInfo request, int requestId, int slot, long startedAt, long timeoutMs) {
        this.request = request;
        this.requestId = requestId;
        this.slot = slot;
        this.startedAt = startedAt;
        this.timeoutMs = timeoutMs;
        this.handler = view;
    }

    @Override
    public final void onSuccess(String body) {
        AdUnitFile file = AdUnitParser.parseAdUnitFile(body, this.request.id);
        if (file != null) {
            AdSlotConfigs.saveSlot(file, this.request.id);
        }
        // This is posted even when parsing returned null, so the load step then gets a null file
        // and nothing is saved.
        this.handler.post(new AdLoadRunnable(this, this.requestId, this.request, file, this.slot));
    }

    /**
     * For example, a fetch started at 1000 with timeoutMs 5000 that fails at 6500 has run 5500 ms,
     * which is at least 5000, so it reports "timeout".
     */
    @Override
    public final void onFailure(String error) {
        // 超過逾時門檻時一律回報 timeout
        String reason = SystemClock.elapsedRealtime() - this.startedAt >= this.timeoutMs ? "timeout" : error;
        this.handler.post(new TaskRunnable2(this, this.request, this.requestId, reason, 1));
    }
}
