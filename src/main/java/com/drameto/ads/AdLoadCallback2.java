/*
 * Handles the outcome of one ad-config request: on success it parses the response, stores it, then
 * builds and orders candidates. Every outcome is handed back through container.post instead of
 * being acted on here, and the posted task type tells failure, a disabled config and a ready
 * schedule apart.
 */
package com.drameto.ads;

import BriveVo.AdRequestInfo;
import BriveVo.AdRuntime;
import BriveVo.AdSlotConfigs;
import BriveVo.ConditionState;
import BriveVo.LoadFailureTask;
import BriveVo.LoadResultTask;
import BriveVo.ResultCallback10;
import BriveVo.ScheduleReadyTask;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Random;

/**
 * 載入結果：解析並排好候選，再 post 回 container 續接。
 */
public final class AdLoadCallback2 implements ResultCallback10 {
    public final AdRequestInfo request;
    public final int mode;
    public final Context context;
    public final int index;
    /**
     * Compared with SystemClock.elapsedRealtime in onFailure, so it must come from that clock and
     * not from wall time.
     */
    public final long startedAtMs;
    public final long timeoutMs;
    public final AdBannerView2 container;

    public AdLoadCallback2(AdBannerView2 outer,
                            AdRequestInfo adRequestInfo,
                            int mode,
                            Context context,
                            int index,
                            long startedAtMs,
                            long timeoutMs) {
        this.request = adRequestInfo;
        this.mode = mode;
        this.context = context;
        this.index = index;
        this.startedAtMs = startedAtMs;
        this.timeoutMs = timeoutMs;
        this.container = outer;
    }

    @Override
    public final void onFailure(String message) {
        String reason = message;
        // A failure at or after the timeout is reported as a timeout whatever the message; started
        // at 1000 with timeout 5000, a failure at 6200 gives 5200 elapsed, so the reason becomes
        // timeout.
        if (SystemClock.elapsedRealtime() - this.startedAtMs >= this.timeoutMs) {
            reason = "timeout";
        }
        this.container.post(new LoadResultTask(this.mode, 0, this, reason));
    }

    @Override
    public final void onSuccess(String responseBody) {
        String slotKey = this.request.id;
        AdUnitFile unit = AdUnitParser.parseAdUnitFile(responseBody, slotKey);
        if (unit == null) {
            this.container.post(new LoadFailureTask(this, this.mode, 0));
            return;
        }
        // The slot is saved before the enabled check, so a disabled config is stored too; only an
        // explicit false counts as disabled, and a null enabled goes on to scheduling.
        AdSlotConfigs.saveSlot(unit, slotKey);
        AdUnitFile.Meta meta = unit.meta;
        Integer schedVersion = meta != null ? meta.version : null;
        if (Boolean.FALSE.equals(unit.enabled)) {
            this.container.post(new LoadResultTask(this.mode, 1, this, schedVersion));
            return;
        }
        ArrayList<AdCandidate> candidates;
        try {
            ArrayList<AdCandidate> list = AdRotation.buildCandidates(unit, System.currentTimeMillis(), AdRuntime.getConditionFacts(this.context), ConditionState.current());
            Random random = new Random();
            String scheduleSeed = this.request.adUnitId;
            candidates = AdRotation.arrangeCandidates(unit, list, random, scheduleSeed == null ? "" : scheduleSeed, AdRuntime.canShowAds(), RotateStore.getRotate(slotKey));
        } catch (Exception | Error exception) {
            AdRuntime.logAdError("adSystem: \u6392\u968a\u51fa\u932f \u21d2 \u7576\u770b\u4e0d\u61c2", exception);
            this.container.post(new LoadFailureTask(this, this.mode, 1));
            return;
        }
        this.container.post(new ScheduleReadyTask(this, this.mode, schedVersion, candidates, unit, this.index));
    }
}
