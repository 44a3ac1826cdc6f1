package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.CollectionUtils;
import BriveVo.ContextTask;
import BriveVo.GsonHolder;
import BriveVo.IdleJobBuilder;
import BriveVo.JobBuilder;
import BriveVo.JobConstraints;
import BriveVo.JobSpec;
import BriveVo.NetworkRequestSpec;
import BriveVo.NetworkRequirement;
import BriveVo.OneTimeJob;
import BriveVo.SuccessResult;
import BriveVo.UsageLogExecutor;
import BriveVo.WorkExistingPolicy;
import BriveVo.WorkManagerProvider;
import BriveVo.WorkResult;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.l;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 使用日誌檢查 Worker:{@link #doWork()} 將檢查交給 {@link UsageLogExecutor} 的執行緒執行,
 * 最多等待 8 分鐘;失敗不重試。
 */
public final class UsageWorker extends Worker {

    public UsageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** 排程使用日誌檢查,延後 {@code delayMs} 後執行;需連網,同名任務依 {@code policy} 處理。 */
    public static void enqueueUsage(Context context, long delayMs, WorkExistingPolicy policy) {
        final JobBuilder b = new IdleJobBuilder(UsageWorker.class)
            .delay(Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        int defaultNetworkFlags = NetworkRequestSpec.DEFAULT;
        LinkedHashSet set = new LinkedHashSet<>();
        NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
        Set contentTriggers = CollectionUtils.toSet(set);
        Object noConstraints = JobConstraints.NONE;
        NetworkRequirement requirement = NetworkRequirement.CONNECTED;
        JobConstraints constraints = new JobConstraints(networkRequest, requirement, false, false, false, false, -1L, -1L, contentTriggers);
        ((JobSpec) b.workSpec).constraints = constraints;
        OneTimeJob request = (OneTimeJob) b.build();
        // The caller's policy decides whether a pending "userlog_usage" job is kept or superseded.
        WorkManagerProvider.getInstance(context).enqueueUniqueWork("userlog_usage", policy, request);
    }

    @Override
    public final WorkResult doWork() {
        try {
            final Context appContext = getApplicationContext();
            // This blocks the worker thread for up to 480000 ms (8 minutes). A timeout does not
            // cancel the submitted task, which keeps running on the executor.
            UsageLogExecutor.executor.submit(new ContextTask(appContext, 27))
                .get(480_000L, TimeUnit.MILLISECONDS);
        } catch (Exception | Error ignored) {
            l gson = GsonHolder.gson;
        }
        return new SuccessResult();
    }
}
