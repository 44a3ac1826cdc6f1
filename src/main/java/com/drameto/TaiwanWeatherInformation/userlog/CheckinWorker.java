package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.CheckinState;
import BriveVo.CollectionUtils;
import BriveVo.DataConverter;
import BriveVo.IdleJobBuilder;
import BriveVo.JobBuilder;
import BriveVo.JobConstraints;
import BriveVo.JobData;
import BriveVo.JobSpec;
import BriveVo.NetworkRequestSpec;
import BriveVo.NetworkRequirement;
import BriveVo.OneTimeJob;
import BriveVo.SuccessResult;
import BriveVo.WorkExistingPolicy;
import BriveVo.WorkManagerProvider;
import BriveVo.WorkResult;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 以 WorkManager 排程執行一次 checkin:需連網,同名任務已存在時保留(KEEP)。
 * {@code trigger} 為歸因,缺省 "open"。同一時間只跑一個 checkin。
 */
public final class CheckinWorker extends Worker {

    public CheckinWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** 排入一次 checkin;trigger 為歸因,delayMs 為延後執行時間。 */
    public static void enqueueCheckin(Context context, String trigger, long delayMs) {
        // A negative delay is clamped to run immediately.
        JobBuilder b = new IdleJobBuilder(CheckinWorker.class)
            .delay(Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        int defaultNetworkFlags = NetworkRequestSpec.DEFAULT;
        LinkedHashSet set = new LinkedHashSet<>();
        NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
        Set contentTriggers = CollectionUtils.toSet(set);
        Object noConstraints = JobConstraints.NONE;
        NetworkRequirement requirement = NetworkRequirement.CONNECTED;
        // Network connectivity is the only constraint; every other flag is off.
        JobConstraints constraints = new JobConstraints(networkRequest, requirement, false, false, false, false, -1L, -1L, contentTriggers);
        ((JobSpec) b.workSpec).constraints = constraints;
        LinkedHashMap map = new LinkedHashMap<>();
        // trigger may be null here; doWork then falls back to "open".
        map.put("trigger", trigger);
        JobData data = new JobData(map);
        DataConverter.checkSize(data);
        ((JobSpec) b.workSpec).inputData = data;
        OneTimeJob request = (OneTimeJob) b.build();
        WorkManagerProvider.getInstance(context)
            .enqueueUniqueWork("userlog_checkin", WorkExistingPolicy.KEEP, request);
    }

    @Override
    public final WorkResult doWork() {
        try {
            String trigger = getInputData().getString("trigger");
            Context applicationContext = getApplicationContext();
            if (trigger == null) {
                trigger = "open";
            }
            AtomicBoolean running = CheckinState.running;
            // 已有 checkin 執行中則略過
            if (running.compareAndSet(false, true)) {
                try {
                    CheckinState.checkin(applicationContext, trigger);
                } catch (Exception | Error ignored) {
                } finally {
                    // The flag is reset even when the checkin throws; otherwise every later
                    // checkin would be skipped.
                    running.set(false);
                }
            }
        } catch (Exception | Error ignored) {
            AtomicBoolean running = CheckinState.running;
        }
        // Always success, so WorkManager never retries a failed checkin.
        return new SuccessResult();
    }
}
